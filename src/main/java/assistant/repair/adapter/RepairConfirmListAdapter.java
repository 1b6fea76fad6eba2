/*
 * Binds RepairEntity records to rows of the repair confirmation list. getHolderChild and
 * initHolderWidge create a MineHolder and fill it with the row's views. initHolderData then writes
 * each record's submit time, elevator name, address, fault type and alarm source, showing "--"
 * wherever the value is empty. The type given to setType decides, for every row, whether the
 * iv_tuzhang image is hidden (0) or shown (any other value).
 */
package assistant.repair.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import assistant.base.WaterBaseAdapter;
import assistant.bean.response.RepairEntity;
import assistant.utils.NullUtil;

import com.zzy.lift.R;

import java.util.List;

public class RepairConfirmListAdapter extends WaterBaseAdapter<RepairEntity> {

    /**
     * Defaults to 0, so iv_tuzhang stays hidden until setType passes a non-zero value. It is read
     * at bind time, so only rows bound afterwards reflect a change.
     */
    private int type;
    public RepairConfirmListAdapter(Activity activity, List<RepairEntity> list) {
        super(activity, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_repair_confirm_list;
    }

    @Override
    protected Object getHolderChild() {
        // One holder per row; initHolderWidge fills it with the row's views before initHolderData
        // reads it.
        return new MineHolder();
    }

    @Override
    protected void initHolderWidge(View convertView, Object holder) {
        MineHolder mineHolder= (MineHolder) holder;
        mineHolder.tv_repair_complete_time = (TextView) convertView.findViewById(R.id.tv_repair_complete_time);
        mineHolder.tv_elevator_name = (TextView) convertView.findViewById(R.id.tv_elevator_name);
        mineHolder.tv_fault_address_confirm = (TextView) convertView.findViewById(R.id.tv_fault_address_confirm);
        mineHolder.tv_fault_description = (TextView) convertView.findViewById(R.id.tv_fault_description);
        mineHolder.tv_alarm_source_confirm = (TextView) convertView.findViewById(R.id.tv_alarm_source_confirm);
        mineHolder.iv_tuzhang = (ImageView) convertView.findViewById(R.id.iv_tuzhang);
    }

    @Override
    protected void initHolderData(Object holder, int position) {
        MineHolder mineHolder= (MineHolder) holder;
        //维修完成
        if(NullUtil.isStringEmpty(list.get(position).getSubmitTime())){
            mineHolder.tv_repair_complete_time.setText("维修完成：--");
        }else{
            mineHolder.tv_repair_complete_time.setText("维修完成："+list.get(position).getSubmitTime());
        }
        //电梯名称
        if(NullUtil.isStringEmpty(list.get(position).getElevatorName())){
            mineHolder.tv_elevator_name.setText("--");
        }else{
            mineHolder.tv_elevator_name.setText(list.get(position).getElevatorName());
        }
        //故障地址位置
        if(NullUtil.isStringEmpty(list.get(position).getAddress())){
            mineHolder.tv_fault_address_confirm.setText("--");
        }else{
            mineHolder.tv_fault_address_confirm.setText(list.get(position).getAddress());
        }
        //故障描述
        if(NullUtil.isStringEmpty(list.get(position).getBreakdownFaultType())){
            mineHolder.tv_fault_description.setText("--");
        }else{
            mineHolder.tv_fault_description.setText(list.get(position).getBreakdownFaultType());
        }
        //报警来源
        if(NullUtil.isStringEmpty(list.get(position).getFromType())){
            mineHolder.tv_alarm_source_confirm.setText("--");
        }else{
            // Only source codes "0", "1" and "2" are mapped. Any other non-empty value shows
            // "--" on this view.
            if(list.get(position).getFromType().equals("0")){
                mineHolder.tv_alarm_source_confirm.setText("乘梯人公众号");
            }else if(list.get(position).getFromType().equals("1")){
                mineHolder.tv_alarm_source_confirm.setText("电梯应急处置服务平台");
            }else if(list.get(position).getFromType().equals("2")){
                mineHolder.tv_alarm_source_confirm.setText("乘梯人小程序");
            }else{
                mineHolder.tv_alarm_source_confirm.setText("--");
            }
        }
        //判断已确认和待确认
        if(type==0){
            mineHolder.iv_tuzhang.setVisibility(View.GONE);
        }else{
            mineHolder.iv_tuzhang.setVisibility(View.VISIBLE);
        }
    }

    private class MineHolder{
        public TextView tv_repair_complete_time;
        public TextView tv_elevator_name;
        public TextView tv_fault_address_confirm;
        public TextView tv_fault_description;
        public TextView tv_alarm_source_confirm;
        public ImageView iv_tuzhang;
    }

    /**
     * Must be called before rows are bound, because initHolderData reads the field on each bind.
     */
    public void setType(int type) {
        this.type = type;
    }
}
