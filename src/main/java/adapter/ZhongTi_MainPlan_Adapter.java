/*
 * Binds maintenance plan rows on the home screen: each row shows the plan name and date. The
 * overdue suffix is added only when the overdue flag is exactly "1".
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_MainPlan_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 首页保养计划 Adapter
 */
public class ZhongTi_MainPlan_Adapter extends SuperAdapter<ZhongTi_MainPlan_Bean> {
    public ZhongTi_MainPlan_Adapter(Context context, List<ZhongTi_MainPlan_Bean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, ZhongTi_MainPlan_Bean data) {
        holder.setText(R.id.plan_matain_type, data.getMaintainPlanName());
        // TextUtils.equals is null-safe, so a null flag simply counts as not overdue. For example,
        // date "2024-05-01" with flag "1" displays as "2024-05-01（逾期）".
        if (TextUtils.equals("1", data.getIsOverdue())){
            holder.setText(R.id.plan_matain_date, data.getMaintainPlanDate()+"（逾期）");
        }else {
            holder.setText(R.id.plan_matain_date, data.getMaintainPlanDate());
        }
    }
}
