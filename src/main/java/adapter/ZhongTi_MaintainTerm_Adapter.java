/*
 * Binds a checklist of maintenance items. Each row has a numbered title and description, a
 * normal/abnormal checkbox, a WCX toggle and a remark button. Taps change the bean's state in
 * place and then call notifyDataSetChanged to redraw every row. Checkbox changes and remark taps
 * are also reported to the CheckboxSelectListener, so the caller can react. Items with state 0 get
 * WCX switched on the first time they are bound. An identity set records which beans have already
 * had that default applied.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.utils.NullUtil;

import com.zzy.lift.R;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import mvp.Model.ResponseBean.ZhongTi_MaintainTerm_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 保养条目
 */
public class ZhongTi_MaintainTerm_Adapter extends SuperAdapter<ZhongTi_MaintainTerm_Bean> {


    /**
     * Required and non-null: it is called on every checkbox tap and every remark tap.
     */
    private CheckboxSelectListener selectListener;
    private String[] exceptionList;
    private String[] remarkList;
    /**
     * Keyed by object identity, so two equal beans are tracked separately. Membership lasts for
     * the adapter's lifetime, so a user who turns WCX off is not overridden when
     * notifyDataSetChanged rebinds the row.
     */
    private final Set<ZhongTi_MaintainTerm_Bean> wcxDefaulted =
            Collections.newSetFromMap(new IdentityHashMap<ZhongTi_MaintainTerm_Bean, Boolean>());


    public ZhongTi_MaintainTerm_Adapter(Context context, List<ZhongTi_MaintainTerm_Bean> items, int layoutResId,
            CheckboxSelectListener selectListener,String[] exceptionList) {
        super(context, items, layoutResId);
        this.selectListener = selectListener;
        this.exceptionList = exceptionList;


    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int pos, final ZhongTi_MaintainTerm_Bean item) {
        // Numbering is one-based from the adapter position. Position 0 shows "1." followed by the
        // title.
        holder.setText(R.id.maintain_title, pos + 1 + "." + item.getMaintainTitle());
        holder.setText(R.id.maintain_describe, item.getMaintainDescribe());

        final ImageView view = holder.findViewById(R.id.checkbox);
        // A selected item shows the normal icon. An unselected one shows the abnormal icon.
        if (item.isSelected()) {
            view.setImageResource(R.mipmap.check_normal);
        } else {
            view.setImageResource(R.mipmap.check_abnormal);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is toggled before the redraw, so the rebind reads the new value. The
                // listener is called last, after the list already reflects the change.
                item.setSelected(!item.isSelected());
                notifyDataSetChanged();
                selectListener.OnSelectChange();
            }
        });

        LinearLayout llRoot = holder.findViewById(R.id.ll_root);

        final TextView beizhu = holder.findViewById(R.id.beizhu);
        final View view_line_top = holder.findViewById(R.id.view_line_top);
        final TextView wucixiangTv = holder.findViewById(R.id.wucixiang);
        final LinearLayout checkLayout = holder.findViewById(R.id.check_layout);
        beizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not edit the remark itself. It hands the remark view, the top
                // divider and the position to the listener.
                selectListener.OnBeiZhuClickListener(beizhu,view_line_top,pos);
            }
        });
        // The null check guards the unboxing cast. An item whose state is 0 starts with WCX set to
        // true, once per item.
        if (item.getItemState() != null && (int)item.getItemState() == 0 && wcxDefaulted.add(item)) {
            item.setWCX(true);
        }

        // When WCX is on, the check layout is made INVISIBLE rather than GONE, so the row keeps
        // its height while the checkbox is hidden.
        if (item.isWCX()) {
            wucixiangTv.setBackgroundResource(R.drawable.bule_track);
            wucixiangTv.setTextColor(getContext().getResources().getColor(R.color.blue));
            checkLayout.setVisibility(View.INVISIBLE);
        } else {
            wucixiangTv.setBackgroundResource(R.drawable.gray_track);
            wucixiangTv.setTextColor(getContext().getResources().getColor(R.color.shape_bg));
            checkLayout.setVisibility(View.VISIBLE);
        }


        final TextView remarkTv = holder.findViewById(R.id.tv_remark);
        // An empty remark hides the remark line and greys the remark button. Any remark shows it
        // with a prefix and turns the button blue.
        if (NullUtil.isStringEmpty(item.getRemark())) {
            remarkTv.setVisibility(View.GONE);
            beizhu.setBackgroundResource(R.drawable.gray_track);
            beizhu.setTextColor(getContext().getResources().getColor(R.color.shape_bg));
        } else {
            remarkTv.setVisibility(View.VISIBLE);
            remarkTv.setText("备注信息：" + item.getRemark());
            beizhu.setBackgroundResource(R.drawable.bule_track);
            beizhu.setTextColor(getContext().getResources().getColor(R.color.blue));
        }


        wucixiangTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WCX toggle only flips the bean and redraws. The listener is not notified of
                // this change.
                item.setWCX(!item.isWCX());
                notifyDataSetChanged();

            }
        });
    }

    public interface CheckboxSelectListener {
        void OnSelectChange();
        void OnBeiZhuClickListener(TextView beizhu,View view_line_top,int pos);
        void onWCXClickListener(int pos);
    }
}
