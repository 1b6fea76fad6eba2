/*
 * Lists elevator applications with housing name, elevator name and register code, plus a status
 * label and coloured marker. The status is a string code. Each known code sets the label text, the
 * text colour, and a GradientDrawableUtils background of the same colour on the status image.
 */
package adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_ApplyLift_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import utils.GradientDrawableUtils;

public class ZhongTi_ApplyLift_Adapter extends SuperAdapter<ZhongTi_ApplyLift_Bean> {

    public ZhongTi_ApplyLift_Adapter(Context context, List<ZhongTi_ApplyLift_Bean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ZhongTi_ApplyLift_Bean item) {

        holder.setText(R.id.lift_adress,item.getHousingName());
        holder.setText(R.id.lift_floor,item.getElevatorName());
        holder.setText(R.id.lift_code,item.getElevatorRegisterCode());

        TextView staus_tv = holder.findViewById(R.id.staus_tv);
        ImageView staus_img = holder.findViewById(R.id.staus_img);

        // Calling equals on the literal copes with a null status. Codes other than "0" to "3"
        // change nothing, so a recycled row keeps its previous status look.
        if("0".equals(item.getApplyStatus())){
            staus_tv.setText("申请中");
            staus_tv.setTextColor(getContext().getResources().getColor(R.color.color_applying));
            // The marker background comes from GradientDrawableUtils with the dm020 dimension and
            // the same colour as the label. The trailing arguments are passed as 0.
            staus_img.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getContext().getResources().
                    getDimension(R.dimen.dm020),getContext().getResources().getColor(R.color.color_applying),0,0));
        }else if("1".equals(item.getApplyStatus())){
            staus_tv.setText("已同意");
            staus_tv.setTextColor(getContext().getResources().getColor(R.color.color_apply_agree));
            staus_img.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getContext().getResources().
                    getDimension(R.dimen.dm020),getContext().getResources().getColor(R.color.color_apply_agree),0,0));
        }else if("2".equals(item.getApplyStatus())){
            staus_tv.setText("已拒绝");
            staus_tv.setTextColor(getContext().getResources().getColor(R.color.color_apply_refucd));
            staus_img.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getContext().getResources().
                    getDimension(R.dimen.dm020),getContext().getResources().getColor(R.color.color_apply_refucd),0,0));
        }else if("3".equals(item.getApplyStatus())){
            // Code "3" reuses the general gray_dark colour rather than a dedicated status colour.
            staus_tv.setText("超时失效");
            staus_tv.setTextColor(getContext().getResources().getColor(R.color.gray_dark));
            staus_img.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getContext().getResources().
                    getDimension(R.dimen.dm020),getContext().getResources().getColor(R.color.gray_dark),0,0));
        }

    }

}
