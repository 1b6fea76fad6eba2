/*
 * Binds urgent repair rows. Status "1" or "6" shows the urgent icon, the solve time and dark text.
 * Any other status, including null, shows the normal icon, the create time and gray text. Tapping
 * opens RepairActivity only for status "1", passing the fault id parsed as a long and an enterFlag
 * of 1.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.repair.activity.RepairActivity;

import com.zzy.lift.R;

import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_Repair_Bean;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class ZhongTi_Repair_Adapter extends SuperAdapter<ZhongTi_Repair_Bean> {
    private Context mContext;

    public ZhongTi_Repair_Adapter(Context context, List<ZhongTi_Repair_Bean> items, int layoutResId) {
        super(context, items, layoutResId);
        mContext = context;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final ZhongTi_Repair_Bean item) {
        // A null item returns early and leaves the recycled row showing whatever was bound to it
        // before.
        if (item == null) return;
        ImageView imageView = (ImageView) holder.findViewById(R.id.lift_icon);
        TextView urgent_matain_date = (TextView) holder.findViewById(R.id.urgent_matain_date);
        TextView urgent_matain_type = (TextView) holder.findViewById(R.id.urgent_matain_type);
        LinearLayout repair_item = (LinearLayout) holder.findViewById(R.id.repair_item);


        // TextUtils.equals is null-safe, so a null status falls through to the normal styling.
        if (TextUtils.equals("1", item.getStatus()) || TextUtils.equals("6", item.getStatus())) {
            imageView.setImageResource(R.mipmap.urgent_img);
            urgent_matain_date.setText(item.getSolveTime());

            urgent_matain_date.setTextColor(mContext.getResources().getColor(R.color.blacklight));
            urgent_matain_type.setTextColor(mContext.getResources().getColor(R.color.blacklight));
        } else {
            urgent_matain_date.setText(item.getCreateTime());
            imageView.setImageResource(R.mipmap.urgent_normal);
            urgent_matain_date.setTextColor(mContext.getResources().getColor(R.color.gray_dark));
            urgent_matain_type.setTextColor(mContext.getResources().getColor(R.color.gray_dark));
        }

        // The listener is set on every bind, so a recycled row uses the current item's status and
        // id.
        repair_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status "6" rows are styled as urgent but do nothing when tapped.
                if (TextUtils.equals("1", item.getStatus())) {
                    Intent intent = new Intent(mContext, RepairActivity.class);
                    // faultId must be a numeric string; Long.parseLong throws
                    // NumberFormatException on null or non-numeric text.
                    intent.putExtra("faultId", Long.parseLong(item.getFaultId()));
                    intent.putExtra("enterFlag", 1);
                    mContext.startActivity(intent);
                }
            }
        });

    }
}
