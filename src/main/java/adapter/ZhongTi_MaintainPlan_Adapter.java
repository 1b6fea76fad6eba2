/*
 * Binds the maintenance list: housing, elevator name, address and registration code, a type badge,
 * and a status line. The status line shows either a completion time or a countdown. The countdown
 * reads two server-side day counts. The maintenance day count decides between upcoming, today and
 * due. Once due, the deadline day count decides between days left and days overdue. Every branch
 * sets both status views' visibility explicitly, because recycled rows would otherwise keep the
 * previous row's state. Tapping a row opens maintenance details with TYPE fixed to "1".
 */
package adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import utils.StringUtils;

/**
 * 中梯-保养 保养列表Adapter
 */
public class ZhongTi_MaintainPlan_Adapter extends SuperAdapter<ZhongTi_MaintainList_Bean> {

    public ZhongTi_MaintainPlan_Adapter(Context context, List<ZhongTi_MaintainList_Bean> items, int layoutResId) {
        super(context, items, layoutResId);
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ZhongTi_MaintainList_Bean item) {

        // Each text field goes through StringUtils.checkEmpty before it is shown.
        holder.setText(R.id.use_company, StringUtils.checkEmpty(item.getHousingName()));
        holder.setText(R.id.elevator_name, StringUtils.checkEmpty(item.getElevatorName()));
        holder.setText(R.id.elevator_address, StringUtils.checkEmpty(item.getAddress()));
        holder.setText(R.id.elevator_code, StringUtils.checkEmpty(item.getRegisterCode()));

        ImageView maintainTypeIv = holder.findViewById(R.id.maintain_type);
        // Only codes "1" to "4" set a background. Null or any other code leaves the background
        // cleared.
        maintainTypeIv.setBackgroundResource(0);
        if (item.getMaintainType() != null) {
            if (item.getMaintainType().equals("1")) {
                maintainTypeIv.setBackgroundResource(R.mipmap.halfmonth);
            } else if (item.getMaintainType().equals("2")) {
                maintainTypeIv.setBackgroundResource(R.mipmap.quarter);

            } else if (item.getMaintainType().equals("3")) {
                maintainTypeIv.setBackgroundResource(R.mipmap.halfyear);

            } else if (item.getMaintainType().equals("4")) {
                maintainTypeIv.setBackgroundResource(R.mipmap.oneyear);

            }
        }
        // getMaintainStatus and, in the else branch, getIswb are dereferenced directly, so both
        // must be non-null for every item.
        if (item.getMaintainStatus().equals("1") || item.getMaintainStatus().equals("3")) { //已完成-无逾期 已完成-逾期
            holder.setVisibility(R.id.maintain_status, View.GONE);
            holder.setVisibility(R.id.complete_time, View.VISIBLE);
            holder.setText(R.id.complete_time, "保养完成：" + item.getMaintainTime());
        } else {
            holder.setVisibility(R.id.maintain_status, View.VISIBLE);
            holder.setVisibility(R.id.complete_time, View.GONE);

            // With iswb "1" the row shows a fixed in-progress label in its own colour and hides
            // the notice icon. The day counts are not read.
            if (item.getIswb().equals("1")) {
                holder.setVisibility(R.id.iv_notice, View.GONE);
                holder.setText(R.id.tv_status, "保养中");
                holder.setTextColor(R.id.tv_status, 0xff2176c5);
            } else {
                holder.setVisibility(R.id.iv_notice, View.VISIBLE);
                holder.setTextColor(R.id.tv_status, 0xff333333);

                // The day counts must parse as integers, or Integer.parseInt throws. A negative
                // count means maintenance is still ahead. For example, "-3" shows "3天后保养" with a
                // yellow notice.
                if (Integer.parseInt(item.getMaintainNumOfDays()) < 0) {
                    holder.setBackgroundResource(R.id.iv_notice, R.mipmap.yellow_notice);

                    holder.setText(R.id.tv_status, Math.abs(Integer.parseInt(item.getMaintainNumOfDays())) + "天后保养");

                } else if (Integer.parseInt(item.getMaintainNumOfDays()) == 0) {
                    holder.setBackgroundResource(R.id.iv_notice, R.mipmap.yellow_notice);
                    holder.setText(R.id.tv_status, "今日需保养");
                } else {
                    holder.setBackgroundResource(R.id.iv_notice, R.mipmap.red_notice); //已到期-无逾期 已到期-逾期
                    // A positive maintenance count switches to the deadline count. For example,
                    // "2" gives "2天后逾期". A deadline of "-5" gives "已逾期5天", since Math.abs drops
                    // the sign in both messages.
                    if (Integer.parseInt(item.getDeadlineNumOfDays()) >= 0) {
                        holder.setText(R.id.tv_status, Math.abs(Integer.parseInt(item.getDeadlineNumOfDays())) + "天后逾期");
                    } else {
                        holder.setText(R.id.tv_status, "已逾期" + Math.abs(Integer.parseInt(item.getDeadlineNumOfDays())) + "天");
                    }

                }
            }


        }

        holder.setOnClickListener(R.id.parent_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("planId", item.getPlanId());
                // The type is always "1" here. The record adapter, by contrast, passes a type
                // supplied by its caller.
                bundle.putString("TYPE", "1");
                ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainDetailsActivity").with(bundle).navigation();
            }
        }); //点击对应的保养项目
    }
}
