/*
 * Binds the user's elevator list: the elevator name and registration code in each row. Tapping a
 * row opens the elevator file screen through ARouter, passing the elevator id and using slide
 * transitions.
 */
package adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_MyLift_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 中梯- 我的电梯 电梯列表Adapter
 */
public class ZhongTi_MyLift_Adapter extends SuperAdapter<ZhongTi_MyLift_Bean> {
    public ZhongTi_MyLift_Adapter(Context context, List<ZhongTi_MyLift_Bean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ZhongTi_MyLift_Bean item) {
        // A null item leaves the row unbound, with no click listener attached.
        if (item == null) {
            return;
        }
        holder.setText(R.id.unit_name_tv, item.getElevatorName());
        holder.setText(R.id.lift_num_tv, "电梯注册代码：" + item.getElevatorRegisterCode());

        holder.setOnClickListener(R.id.lift_partent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle= new Bundle();
                bundle.putString("elevatorId",item.getElevatorId());
                // withTransition supplies the enter and exit animations. The bundle carries only
                // "elevatorId".
                ARouter.getInstance().build("/ARouterHttp/zhongti/MyLiftFileActivity").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).with(bundle).navigation();
            }
        }); //点击对应的电梯

    }
}
