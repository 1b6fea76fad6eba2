/*
 * Renders a maintenance checklist through SuperAdapter's multi-view-type support. Type 0 rows are
 * section headers whose icon is chosen by the title text. Type 1 rows are questions with a
 * normal/abnormal pair backed by the bean's select flag. Tapping either option writes the flag and
 * calls notifyDataSetChanged, so both options repaint from the bean on the next bind.
 */
package adapter;

import android.content.Context;
import android.view.View;

import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_RecordOption_Bean;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * @Description: 保养选项适配器
 */

public class ZhongTi_RecordOption_Adapter extends SuperAdapter<ZhongTi_RecordOption_Bean> {

    /**
     * Kept only to resolve the gray color resource when painting the unselected option.
     */
    private Context context;

    public ZhongTi_RecordOption_Adapter(Context context, List<ZhongTi_RecordOption_Bean> items, IMulItemViewType<ZhongTi_RecordOption_Bean> viewTypeSupport) {
        super(context, items, viewTypeSupport);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ZhongTi_RecordOption_Bean itemBean) {
        // These cases must match the view types returned by the IMulItemViewType passed to the
        // constructor. Any other type binds nothing.
        switch (viewType) {

            case 0:
                holder.setText(R.id.title_text, itemBean.getTitle());

                // getTitle must be non-null. A title outside these five leaves title_img's
                // background as it was.
                if (itemBean.getTitle().equals("机房")) {
                    holder.setBackgroundResource(R.id.title_img, R.mipmap.jifang);
                } else if (itemBean.getTitle().equals("轿顶")) {
                    holder.setBackgroundResource(R.id.title_img, R.mipmap.jiaoding);
                } else if (itemBean.getTitle().equals("轿厢与门系统")) {
                    holder.setBackgroundResource(R.id.title_img, R.mipmap.jiaoxiang);
                } else if (itemBean.getTitle().equals("底坑")) {
                    holder.setBackgroundResource(R.id.title_img, R.mipmap.dikeng);
                } else if (itemBean.getTitle().equals("井道")) {
                    holder.setBackgroundResource(R.id.title_img, R.mipmap.jingdao);
                }
                break;
            case 1:
                holder.setText(R.id.question_text, itemBean.getQuestion());

                // There are only two states: true highlights "normal" (blue text, select icon),
                // and false highlights "abnormal" the same way. So a question never shows as
                // unanswered; it starts from whatever isSelect returns.
                if (itemBean.isSelect()) {
                    holder.setTextColor(R.id.tv_normal, 0xff407CE1);
                    holder.setBackgroundResource(R.id.iv_img, R.mipmap.select);

                    holder.setTextColor(R.id.tv_unnormal, context.getResources().getColor(R.color.gray_dark));
                    holder.setBackgroundResource(R.id.iv_img1, R.mipmap.unselect);
                } else {
                    holder.setTextColor(R.id.tv_normal, context.getResources().getColor(R.color.gray_dark));
                    holder.setBackgroundResource(R.id.iv_img, R.mipmap.unselect);

                    holder.setTextColor(R.id.tv_unnormal, 0xff407CE1);
                    holder.setBackgroundResource(R.id.iv_img1, R.mipmap.select);
                }
                holder.setOnClickListener(R.id.ll_normal, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemBean.setSelect(true);
                        // This rebinds every row, not just this one. It repaints the option pair
                        // from the updated flag.
                        notifyDataSetChanged();
                    }
                });
                holder.setOnClickListener(R.id.ll_unnormal, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemBean.setSelect(false);
                        notifyDataSetChanged();
                    }
                });

                break;
        }


    }


}
