/*
 * Binds historical maintenance plan rows: housing name, register code, elevator name, address and
 * a badge for the maintenance type. Maintenance status "1" or "3" marks a row as done and shows
 * the maintenance time. Other statuses show the time area: "保养中" when iswb is "1", otherwise a
 * countdown from the day-count strings. Tapping routes through ARouter with planId. Status "1"
 * goes to the MatainDetailActivity route, and every other status, "3" included, goes to
 * MaintainDetailsActivity.
 */
package adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

/**
 * @des 历史统计工单,列表表
 */

public class ZhongTi_StatiscMainPlan_Adapter extends SuperAdapter<ZhongTi_HistoryMatainPlan_Bean> {
    public ZhongTi_StatiscMainPlan_Adapter(Context context, List<ZhongTi_HistoryMatainPlan_Bean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ZhongTi_HistoryMatainPlan_Bean historyMatainPlan_bean) {

        ImageView iv_maintainType = (ImageView) holder.findViewById(R.id.iv_maintainType);
        ImageView iv_wancheng = (ImageView) holder.findViewById(R.id.iv_wancheng);
        ImageView iv_notice = (ImageView) holder.findViewById(R.id.iv_notice);
        TextView tv_completetime = (TextView) holder.findViewById(R.id.tv_completetime);
        TextView tv_status = (TextView) holder.findViewById(R.id.tv_status);
        LinearLayout ll_time = (LinearLayout) holder.findViewById(R.id.ll_time);

        holder.setText(R.id.tv_housingName, historyMatainPlan_bean.getHousingName());
        holder.setText(R.id.tv_zhuce, historyMatainPlan_bean.getRegisterCode());
        holder.setText(R.id.tv_elevatorName, historyMatainPlan_bean.getElevatorName());
        holder.setText(R.id.tv_address, historyMatainPlan_bean.getAddress());

        // maintainType, maintainStatus and iswb must be non-null. Types "1" to "4" each pick a
        // badge; any other value clears iv_maintainType.
        iv_maintainType.setBackgroundResource(0);
        if (historyMatainPlan_bean.getMaintainType().equals("1")) {
            iv_maintainType.setBackgroundResource(R.mipmap.halfmonth);
        } else if (historyMatainPlan_bean.getMaintainType().equals("2")) {
            iv_maintainType.setBackgroundResource(R.mipmap.quarter);
        } else if (historyMatainPlan_bean.getMaintainType().equals("3")) {
            iv_maintainType.setBackgroundResource(R.mipmap.halfyear);
        } else if (historyMatainPlan_bean.getMaintainType().equals("4")) {
            iv_maintainType.setBackgroundResource(R.mipmap.oneyear);
        }

        holder.setOnClickListener(R.id.statisc_parent_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选中
                Bundle bundle = new Bundle();
                bundle.putString("planId", historyMatainPlan_bean.getPlanId());

                Log.e("保养状态===========", historyMatainPlan_bean.getMaintainStatus());
                // equals on a null status throws here, and so does the Log.e call above, which
                // receives the status as its message.
                if (historyMatainPlan_bean.getMaintainStatus().equals("1")) {
                    ARouter.getInstance().build("/ARouterHttp/zhongti/MatainDetailActivity")
                            .withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                            .with(bundle).navigation();
                } else {
                    ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainDetailsActivity")
                            .withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                            .with(bundle).navigation();
                }
            }
        });

        Log.e("status=====", historyMatainPlan_bean.getMaintainStatus());
        Log.e("status====boolean==", historyMatainPlan_bean.getMaintainStatus().equals("1")
                + "====" + historyMatainPlan_bean.getMaintainStatus().equals("3"));
        // Both done states hide ll_time and show the done badge and completion time. The else
        // branch reverses all three, because rows are recycled.
        if (historyMatainPlan_bean.getMaintainStatus().equals("1") ||
                historyMatainPlan_bean.getMaintainStatus().equals("3")) {
            ll_time.setVisibility(View.GONE);
            iv_wancheng.setVisibility(View.VISIBLE);
            tv_completetime.setVisibility(View.VISIBLE);

            tv_completetime.setText(historyMatainPlan_bean.getMaintainTime());
        } else {
            ll_time.setVisibility(View.VISIBLE);
            iv_wancheng.setVisibility(View.GONE);
            tv_completetime.setVisibility(View.GONE);

            // iswb "1" means the plan is in progress, shown as blue text with no notice icon; the
            // day counts are ignored.
            if (historyMatainPlan_bean.getIswb().equals("1")) {
                iv_notice.setVisibility(View.GONE);
                tv_status.setText("保养中");
                tv_status.setTextColor(0xff2176c5);
            } else {
                iv_notice.setVisibility(View.VISIBLE);
                tv_status.setTextColor(0xff333333);

                // maintainNumOfDays must parse as an int or Integer.valueOf throws. A negative
                // value counts days until maintenance: "-3" shows "3天后保养" with the yellow icon.
                if (Integer.valueOf(historyMatainPlan_bean.getMaintainNumOfDays()) < 0) {
                    iv_notice.setBackgroundResource(R.mipmap.yellow_notice);
                    tv_status.setText((0 - Integer.valueOf(historyMatainPlan_bean.getMaintainNumOfDays())) + "天后保养");
                } else {
                    // This is a string compare, so only the exact text "0" means today. A value
                    // such as "00" parses to 0, fails this test and takes the red branch.
                    if (historyMatainPlan_bean.getMaintainNumOfDays().equals("0")) {
                        iv_notice.setBackgroundResource(R.mipmap.yellow_notice);
                        tv_status.setText("今日需保养");
                    } else {
                        iv_notice.setBackgroundResource(R.mipmap.red_notice);
                        // deadlineNumOfDays must also parse as an int. "5" shows "5天后逾期", and "-2"
                        // shows "已逾期2天".
                        if (Integer.valueOf(historyMatainPlan_bean.getDeadlineNumOfDays()) >= 0) {
                            tv_status.setText(historyMatainPlan_bean.getDeadlineNumOfDays() + "天后逾期");
                        } else {
                            tv_status.setText("已逾期" + (0 - Integer.valueOf(historyMatainPlan_bean.getDeadlineNumOfDays())) + "天");
                        }
                    }
                }

            }
        }


    }

}
