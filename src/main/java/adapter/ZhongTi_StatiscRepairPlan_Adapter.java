/*
 * Fills each list row from one plan item: text fields, a type badge, and either the completion
 * time or a countdown/overdue status. A tap on the row opens one of two detail routes, passing the
 * item's planId. The item's string fields are compared with equals or parsed with Integer.valueOf,
 * so they must be non-null, and the day counts must be numeric.
 */
package adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_HistoryMatainPlan_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ZhongTi_StatiscRepairPlan_Adapter extends SuperAdapter<ZhongTi_HistoryMatainPlan_Bean> {

    /**
     * layoutResId must contain every view id that onBind looks up, or the casts and setText calls
     * fail on a null view.
     */
    public ZhongTi_StatiscRepairPlan_Adapter(Context context, List<ZhongTi_HistoryMatainPlan_Bean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    /**
     * Rows are recycled, so each branch below sets the state of every view it touches rather than
     * relying on defaults.
     */
    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ZhongTi_HistoryMatainPlan_Bean item) {
        // A null item returns early and leaves the recycled row showing whatever it was last bound
        // to.
        if (item == null)
            return;
        ImageView iv_maintainType = (ImageView) holder.findViewById(R.id.iv_maintainType);
        ImageView iv_wancheng = (ImageView) holder.findViewById(R.id.iv_wancheng);
        ImageView iv_notice = (ImageView) holder.findViewById(R.id.iv_notice);
        TextView tv_completetime = (TextView) holder.findViewById(R.id.tv_completetime);
        TextView tv_status = (TextView) holder.findViewById(R.id.tv_status);
        LinearLayout ll_time = (LinearLayout) holder.findViewById(R.id.ll_time);
        holder.setText(R.id.tv_housingName, item.getHousingName());
        holder.setText(R.id.tv_zhuce, item.getRegisterCode());
        holder.setText(R.id.tv_elevatorName, item.getElevatorName());
        holder.setText(R.id.tv_address, item.getAddress());
        // Only types "1" to "4" set a badge; any other value clears it. getMaintainType must not
        // return null, or equals throws.
        iv_maintainType.setBackgroundResource(0);
        if (item.getMaintainType().equals("1")) {
            iv_maintainType.setBackgroundResource(R.mipmap.halfmonth);
        } else if (item.getMaintainType().equals("2")) {
            iv_maintainType.setBackgroundResource(R.mipmap.quarter);
        } else if (item.getMaintainType().equals("3")) {
            iv_maintainType.setBackgroundResource(R.mipmap.halfyear);
        } else if (item.getMaintainType().equals("4")) {
            iv_maintainType.setBackgroundResource(R.mipmap.oneyear);
        }
        // Status "1" and "3" show the completion time instead of the countdown
        if (item.getMaintainStatus().equals("1") || item.getMaintainStatus().equals("3")) {
            // Visibility of ll_time, iv_wancheng and tv_completetime is set in both branches, so a
            // recycled row never keeps the other branch's layout.
            ll_time.setVisibility(View.GONE);
            iv_wancheng.setVisibility(View.VISIBLE);
            tv_completetime.setVisibility(View.VISIBLE);
            tv_completetime.setText(item.getMaintainTime());
        } else {
            ll_time.setVisibility(View.VISIBLE);
            iv_wancheng.setVisibility(View.GONE);
            tv_completetime.setVisibility(View.GONE);

            // Iswb "1" shows the in-progress text in blue.
            if (item.getIswb().equals("1")) {
                iv_notice.setVisibility(View.GONE);
                tv_status.setText("保养中");
                tv_status.setTextColor(0xff2176c5);
            } else {
                iv_notice.setVisibility(View.VISIBLE);
                tv_status.setTextColor(0xff333333);
                // A non-numeric day count throws NumberFormatException here; a negative value is
                // shown as its absolute value, e.g. "-3" gives "3天后保养" with the yellow icon.
                if (Integer.valueOf(item.getMaintainNumOfDays()) < 0) {
                    iv_notice.setBackgroundResource(R.mipmap.yellow_notice);
                    tv_status.setText(0 - (Integer.valueOf(item.getMaintainNumOfDays())) + "天后保养");
                } else if (Integer.valueOf(item.getMaintainNumOfDays()) == 0) {
                    iv_notice.setBackgroundResource(R.mipmap.yellow_notice);
                    tv_status.setText("今日需保养");
                } else {
                    // A positive day count switches to the red icon and reads the deadline count
                    // instead: "2" gives "2天后逾期", while "-5" gives "已逾期5天".
                    iv_notice.setBackgroundResource(R.mipmap.red_notice);
                    if (Integer.valueOf(item.getDeadlineNumOfDays()) >= 0) {
                        tv_status.setText(item.getDeadlineNumOfDays() + "天后逾期");
                    } else {
                        tv_status.setText("已逾期" + (0 - Integer.valueOf(item.getDeadlineNumOfDays())) + "天");
                    }
                }
            }
        }

        // Open a detail page chosen by the maintenance status
        holder.setOnClickListener(R.id.statisc_parent_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("planId", item.getPlanId());
                // Only status "1" routes to MatainDetailActivity; every other status, including
                // "3" which also shows a completion time, goes to MaintainDetailsActivity.
                if (item.getMaintainStatus().equals("1")) {
                    ARouter.getInstance().build("/ARouterHttp/zhongti/MatainDetailActivity")
                            .withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                            .with(bundle)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainDetailsActivity")
                            .withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                            .with(bundle)
                            .navigation();
                }
            }
        });
    }
}
