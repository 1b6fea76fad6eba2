/*
 * Binds home-screen maintenance record rows from the same plan bean that the plan list uses, but
 * shows the actual maintenance time instead of the planned date. Each row also gets an icon picked
 * by plan name. Tapping a row opens the maintenance details route through ARouter, passing the
 * plan id and the type string given to the constructor.
 */
package adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_MainPlan_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 首页保养记录 Adapter
 */
public class ZhongTi_MainRecord_Adapter extends SuperAdapter<ZhongTi_MainPlan_Bean> {
    /**
     * Forwarded unchanged as the "TYPE" extra on every row tap, so one adapter instance always
     * opens details with the same type.
     */
    private String type;
    public ZhongTi_MainRecord_Adapter(Context context, List<ZhongTi_MainPlan_Bean> items, int layoutResId,String type) {
        super(context, items, layoutResId);
        this.type = type;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ZhongTi_MainPlan_Bean item) {
        TextView typeTv = holder.findViewById(R.id.matainrecord_type_tv);
        TextView dateTv = holder.findViewById(R.id.matainrecord_date_tv);
        ImageView iconIv = holder.findViewById(R.id.lift_icon);
        // When the item is null, the texts and icon keep whatever the layout or an earlier bind
        // left in these recycled views.
        if (item != null ){
            typeTv.setText(item.getMaintainPlanName());
            if (TextUtils.equals("1", item.getIsOverdue())){
                dateTv.setText(item.getPracticalMaintainTime()+"（逾期）");
            }else {
                dateTv.setText(item.getPracticalMaintainTime());
            }

            // The match must be exact. Any other name, including null, falls through to the yearly
            // icon.
            if (TextUtils.equals("半月保养",item.getMaintainPlanName())){
                iconIv.setImageResource(R.mipmap.half_moon);
            }else if (TextUtils.equals("半年保养",item.getMaintainPlanName())){
                iconIv.setImageResource(R.mipmap.half_year_img);
            }else if (TextUtils.equals("季度保养",item.getMaintainPlanName())){
                iconIv.setImageResource(R.mipmap.quarter_img);
            }else{
                iconIv.setImageResource(R.mipmap.year_img);
            }
        }


        holder.setOnClickListener(R.id.record_partent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys "planId" and "TYPE" are the contract with the details screen
                // reached through the ARouter path below.
                Bundle bundle= new Bundle();
                bundle.putString("planId",item.getMaintainPlanId());
                bundle.putString("TYPE",type);
                ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainDetailsActivity").with(bundle).navigation();
            }
        });
    }
}
