/*
 * Binds repair task rows. Each row shows the elevator name, address and fault type, plus a source
 * label taken from fromType; the view ids are reused, so fault_address holds the source. Breakdown
 * status chooses the layout. Statuses 1 and 6 show the completion time, and only status 1 shows
 * the done badge. Statuses 2, 3 and 4 show a red waiting text. Any other status shows a relative
 * time built from the creation time, with the notice icon. Tapping a row opens RepairActivity with
 * the breakdown id and an enterFlag of 1.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import assistant.repair.activity.RepairActivity;
import assistant.utils.NullUtil;

import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_RepairDetail_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import utils.DateUtils;
import utils.StringUtils;

public class ZhongTi_RepairTask_Adapter extends SuperAdapter<ZhongTi_RepairDetail_Bean> {
    private Context context;

    public ZhongTi_RepairTask_Adapter(Context context, List<ZhongTi_RepairDetail_Bean> items, int layoutResId) {
        super(context, items, layoutResId);
        this.context = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ZhongTi_RepairDetail_Bean item) {

        holder.setText(R.id.fault_type, StringUtils.checkEmpty(item.getElevatorName()));
        holder.setText(R.id.fault_layer_number, StringUtils.checkEmpty(item.getAddress()));
        holder.setText(R.id.fault_elevator, StringUtils.checkEmpty(item.getBreakdownFaultType()));

        // Only "0", "1" and "2" have source labels. Any other non-empty fromType shows "--".
        if (NullUtil.isStringEmpty(item.getFromType())) {
            holder.setText(R.id.fault_address, "--");
        } else if (item.getFromType().equals("0")) {
            holder.setText(R.id.fault_address, "乘梯人公众号");
        } else if (item.getFromType().equals("1")) {
            holder.setText(R.id.fault_address, "电梯应急处置服务平台");
        } else if (item.getFromType().equals("2")) {
            holder.setText(R.id.fault_address, "乘梯人小程序");
        } else {
            holder.setText(R.id.fault_address, "--");
        }

        // For example, status 6 shows "维修完成：" plus the submit time but hides iv_wancheng, while
        // status 1 shows both.
        if (item.getBreakdownStatus() == 1 || item.getBreakdownStatus() == 6) {
            holder.setVisibility(R.id.maintain_status, View.GONE);
            holder.setVisibility(R.id.complete_time, View.GONE);
            holder.setVisibility(R.id.tv_repair_complete_time, View.VISIBLE);
            // String concatenation turns a null submit time into the text "null".
            holder.setText(R.id.tv_repair_complete_time, "维修完成：" + item.getSubmitTime());
            if (item.getBreakdownStatus() == 1) {
                holder.setVisibility(R.id.iv_wancheng, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.iv_wancheng, View.GONE);
            }
        } else {
            //维保状态
            holder.setVisibility(R.id.tv_repair_complete_time, View.GONE);
            // Visibilities are set in both branches because rows are recycled. complete_time is
            // hidden in every case.
            holder.setVisibility(R.id.maintain_status, View.VISIBLE);
            holder.setVisibility(R.id.iv_wancheng, View.GONE);
            holder.setVisibility(R.id.complete_time, View.GONE);

            // All three waiting states use the same red; only the text differs.
            if (item.getBreakdownStatus() == 2) {
                holder.setVisibility(R.id.iv_notice, View.GONE);
                holder.setText(R.id.tv_status, "等待维修成功");
                holder.setTextColor(R.id.tv_status, 0xffE13455);
            } else if (item.getBreakdownStatus() == 3) {
                holder.setVisibility(R.id.iv_notice, View.GONE);
                holder.setText(R.id.tv_status, "等待到达现场");
                holder.setTextColor(R.id.tv_status, 0xffE13455);
            } else if (item.getBreakdownStatus() == 4) {
                holder.setVisibility(R.id.iv_notice, View.GONE);
                holder.setText(R.id.tv_status, "等待提交报告");
                holder.setTextColor(R.id.tv_status, 0xffE13455);
            } else {
                holder.setVisibility(R.id.iv_notice, View.VISIBLE);
                holder.setText(R.id.tv_status, DateUtils.getTimeFormatText(DateUtils.parseDate(
                        item.getCreateTime(), "yyyy-MM-dd HH:mm")));
                holder.setTextColor(R.id.tv_status, 0xff333333);

            }
        }

        holder.setOnClickListener(R.id.parent_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No new-task flag is added, so the context given to this adapter must be an
                // Activity for startActivity to succeed.
                Intent intent = new Intent(context, RepairActivity.class);
                intent.putExtra("faultId", item.getBreakdownId());
                intent.putExtra("enterFlag", 1);
                context.startActivity(intent);
            }
        });

    }
}
