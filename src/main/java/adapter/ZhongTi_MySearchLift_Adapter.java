/*
 * Binds search results for elevators: the elevator name with its building name, and the
 * registration code. Rows have no click handling.
 */
package adapter;

import android.content.Context;

import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_MyLift_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

/**
 * 中梯-搜索我的扫一扫下电梯 电梯列表Adapter
 */
public class ZhongTi_MySearchLift_Adapter extends SuperAdapter<ZhongTi_MyLift_Bean> {
    public ZhongTi_MySearchLift_Adapter(Context context, List<ZhongTi_MyLift_Bean> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ZhongTi_MyLift_Bean item) {
        if (item == null) {
            return;
        }
        // The two names are joined with no separator. For example, "A" and "B" give "AB".
        holder.setText(R.id.unit_name_tv, item.getElevatorName() + item.getBuildingName());
        // This uses getRegisterCode, while the my-lift adapter reads getElevatorRegisterCode from
        // the same bean type.
        holder.setText(R.id.lift_num_tv, "电梯注册代码：" + item.getRegisterCode());
    }
}
