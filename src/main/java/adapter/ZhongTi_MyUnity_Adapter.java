/*
 * Binds each unit record to a list row that shows its name, its elevator count and its address.
 * The row image is loaded from the record's image URL, or set to a bundled placeholder when that
 * URL is empty. Tapping the row's container navigates through ARouter to the lift list route,
 * passing the record's housing id and name in a Bundle.
 */
package adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_Unity_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import utils.ImageUtils;

public class ZhongTi_MyUnity_Adapter extends SuperAdapter<ZhongTi_Unity_Bean> {

    public ZhongTi_MyUnity_Adapter(Context context, List<ZhongTi_Unity_Bean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, final ZhongTi_Unity_Bean unity_Bean) {
        holder.setText(R.id.village_name_tv, unity_Bean.getHouseName());
        holder.setText(R.id.village_lift_count, "负责电梯数："
                + unity_Bean.getElevatorCount() + "部");
        holder.setText(R.id.village_addre_tv, "地址："
                + unity_Bean.getHousingAddress());

        ImageView imageView = (ImageView) holder.findViewById(R.id.villige_img);

        // TextUtils.isEmpty is true for both null and "", so either case shows the local
        // placeholder instead of calling the loader.
        if (TextUtils.isEmpty(unity_Bean.getHousingImg())) {
            imageView.setImageResource(R.mipmap.village_img);
        } else {
            ImageUtils.loadImage(imageView, unity_Bean.getHousingImg());
        }

        // The listener is replaced on every bind, so a recycled row never keeps a click target
        // from an earlier item. The anonymous class captures the final unity_Bean parameter, so
        // each tap reads the bean that was bound last.
        holder.setOnClickListener(R.id.unity_partent, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击item 跳转到当前的单位
                Bundle bundle=new Bundle();
                bundle.putString("houseId",unity_Bean.getHousingId());
                bundle.putString("houseName",unity_Bean.getHouseName());
                ARouter.getInstance().build("/ARouterHttp/zhongti/MyLiftActivity")
                        .withTransition(R.anim.act_dync_in_from_right,R.anim.act_dync_out_to_left)
                        .with(bundle).navigation();
            }
        });

    }


}
