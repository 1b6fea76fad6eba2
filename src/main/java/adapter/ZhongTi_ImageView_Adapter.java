/*
 * Shows image URLs as view-only square cells. MaintenanceRecordsAdapter uses it for its nested
 * picture grid and adds the click handling itself.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.zzy.lift.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import utils.ImageUtils;

import widget.SquareImageView;

/**
 * 相片展示适配器
 */
public class ZhongTi_ImageView_Adapter extends SuperAdapter<String> {

    public ZhongTi_ImageView_Adapter(Context context, List<String> items, int layoutResId) {
        super(context, items, layoutResId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, String picUrl) {
        SquareImageView view = holder.findViewById(R.id.child_iv);
        Button btn = holder.findViewById(R.id.child_delete);
        // The cell layout has a delete button, and it is hidden on every bind so the grid stays
        // view-only.
        btn.setVisibility(View.GONE);
        ImageUtils.loadImage(view,picUrl);
    }
}
