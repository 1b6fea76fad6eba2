/*
 * Fills history rows for rescue tasks through WaterBaseAdapter's holder pattern. The name, address
 * and help time fall back to "--" when they are empty, and the task's status code is turned into
 * one of three labels. Each call sets all four views, so recycled rows keep no earlier data.
 */
package assistant.helpstatistics.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import assistant.base.WaterBaseAdapter;
import assistant.bean.response.TrapTaskListEntity;
import assistant.utils.NullUtil;

import com.zzy.lift.R;

import java.util.List;

/**
 * 历史统计-困人救援列表适配器
 */
public class HistoryStaticHelpAdapter extends WaterBaseAdapter<TrapTaskListEntity> {

    public HistoryStaticHelpAdapter(Activity activity, List<TrapTaskListEntity> list) {
        super(activity, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_history_static_help;
    }

    @Override
    protected Object getHolderChild() {
        // A fresh holder for each inflated row; WaterBaseAdapter stores it in the row's tag.
        return new MineHolder();
    }

    @Override
    protected void initHolderWidge(View convertView, Object holder) {
        // The cast relies on getHolderChild returning a MineHolder.
        MineHolder mineHolder = (MineHolder) holder;
        mineHolder.tv_elevator_name = (TextView) convertView.findViewById(R.id.tv_elevator_name);
        mineHolder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
        mineHolder.tv_help_time = (TextView) convertView.findViewById(R.id.tv_help_time);
        mineHolder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
    }

    @Override
    protected void initHolderData(Object holder, int position) {
        MineHolder mineHolder = (MineHolder) holder;
        TrapTaskListEntity entity = list.get(position);
        mineHolder.tv_elevator_name.setText(NullUtil.isStringEmpty(entity.getElevatorName()) ? "--" : entity.getElevatorName());
        mineHolder.tv_address.setText(NullUtil.isStringEmpty(entity.getAddress()) ? "--" : entity.getAddress());
        // The label prefix stays even when the time is missing, giving 困人求助：--.
        mineHolder.tv_help_time.setText("困人求助：" + (NullUtil.isStringEmpty(entity.getCreateTime()) ? "--" : entity.getCreateTime()));
        // 1:已完成 5:已中止 其他:进程中
        if (entity.getBreakdownStatus() == 1) {
            mineHolder.tv_status.setText("已完成");
        } else if (entity.getBreakdownStatus() == 5) {
            mineHolder.tv_status.setText("已中止");
        } else {
            mineHolder.tv_status.setText("进程中");
        }
    }

    private class MineHolder {
        public TextView tv_elevator_name, tv_address, tv_help_time, tv_status;
    }
}
