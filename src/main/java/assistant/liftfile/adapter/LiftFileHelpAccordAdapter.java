/*
 * Fills rows of a help-request list, one row per TrapTaskEntity. For each row it shows a status
 * label and a time. Finished and stopped entries are drawn dark grey and all others lighter grey.
 */
package assistant.liftfile.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import assistant.base.WaterBaseAdapter;
import assistant.bean.response.TrapTaskEntity;

import com.zzy.lift.R;

import java.util.List;

/**
 * 电梯档案求助单适配器
 */
public class LiftFileHelpAccordAdapter extends WaterBaseAdapter<TrapTaskEntity> {

	public LiftFileHelpAccordAdapter(Activity activity, List<TrapTaskEntity> list) {
		super(activity, list);
	}

	/**
	 * Caches the two TextViews of a row so data binding does not search the view again.
	 */
	private class MineHolder {
		public TextView urgent_matain_type;
		public TextView urgent_matain_date;
	}

	@Override
	protected Object getHolderChild() {
		return new MineHolder();
	}

	@Override
	protected void initHolderWidge(View view, Object obj) {
		MineHolder mineHolder = (MineHolder) obj;
		// Both ids must exist in item_lift_file_help_accord, or the holder fields stay null.
		mineHolder.urgent_matain_type = (TextView) view.findViewById(R.id.urgent_matain_type);
		mineHolder.urgent_matain_date = (TextView) view.findViewById(R.id.urgent_matain_date);
	}

	@Override
	protected void initHolderData(Object obj, int position) {
		MineHolder mineHolder = (MineHolder) obj;

		// Status 5 reads 已中止 and status 1 reads 已完成, both in opaque dark grey (ARGB 0xff333333).
		// Any other value, such as 0 or 3, reads 进程中 in lighter grey.
		if (list.get(position).getStatus() == 5) {
			mineHolder.urgent_matain_type.setText("已中止");
			mineHolder.urgent_matain_type.setTextColor(0xff333333);
			mineHolder.urgent_matain_date.setTextColor(0xff333333);
		} else if (list.get(position).getStatus() == 1) {
			mineHolder.urgent_matain_type.setText("已完成");
			mineHolder.urgent_matain_type.setTextColor(0xff333333);
			mineHolder.urgent_matain_date.setTextColor(0xff333333);
		} else {
			mineHolder.urgent_matain_type.setText("进程中");
			mineHolder.urgent_matain_type.setTextColor(0xff999999);
			mineHolder.urgent_matain_date.setTextColor(0xff999999);
		}
		// The time is set whatever the status, so a recycled row never keeps a previous entry's
		// time.
		mineHolder.urgent_matain_date.setText(list.get(position).getRescueAllTime());
	}

	@Override
	protected int getLayoutId() {
		return R.layout.item_lift_file_help_accord;
	}

}
