/*
 * Shows a list of maintenance log entries, each with remark text, time, a state icon and a nested
 * three-column picture grid. onBindViewHolder fills a recycled MyHolder from the entry at that
 * position, and gives the grid a fresh ZhongTi_ImageView_Adapter when the entry has pictures.
 * Tapping a picture copies that entry's picture paths into ImageItem objects and starts
 * ImagePreviewDelActivity at the tapped index. The adapter-wide selImageList is shared by every
 * row's click handler and is refilled on each tap.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.zzy.lift.R;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import mvp.Model.ResponseBean.MaintainProjectBean;

import org.byteam.superadapter.OnItemClickListener;

public class MaintenanceRecordsAdapter extends RecyclerView.Adapter<MaintenanceRecordsAdapter.MyHolder> {

    private Context context;
    private List<MaintainProjectBean.ProjectBean.LogListBean> list;
    /**
     * One list reused by every row's click handler. It is cleared and refilled on each tap, so it
     * only ever holds the pictures of the last tapped row.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>();

    public MaintenanceRecordsAdapter(Context context, List<MaintainProjectBean.ProjectBean.LogListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_maintenance_records, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        holder.remark.setText(list.get(position).getRemark());
        holder.time.setText(list.get(position).getCreateTime());


        // Only states 1 and 2 set an icon. With any other value, a recycled holder keeps whatever
        // icon it showed for its previous entry.
        if (list.get(position).getState() == 1) {
            holder.type.setImageResource(R.mipmap.icon_bg_f);
        } else if (list.get(position).getState() == 2) {
            holder.type.setImageResource(R.mipmap.icon_bg_t);
        }

        List<String> picList;

        // A null or empty picture list clears the grid.
        if (list.get(position).getPicList() == null || list.get(position).getPicList().size() <= 0) {
            // Removing the adapter drops a recycled holder's pictures from an earlier entry. The
            // layout manager and decoration stay in place.
            holder.gridView.setAdapter(null);
        } else {
            picList = list.get(position).getPicList();
            // Three spans, to match the GridSpacingItemDecoration span count set once in MyHolder.
            holder.gridView.setLayoutManager(new GridLayoutManager(context, 3));

            final ZhongTi_ImageView_Adapter adapter1 = new ZhongTi_ImageView_Adapter(context, list.get(position).getPicList(),
                    R.layout.childgrid_item);

            holder.gridView.setAdapter(adapter1);

            // This position shadows the row position. It is the index of the tapped picture inside
            // picList and becomes the preview's starting picture.
            adapter1.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int viewType, int position) {
                    selImageList.clear();
                    for (String path : picList) {
                        ImageItem imageItem = new ImageItem();
                        imageItem.path = path;
                        selImageList.add(imageItem);
                    }
                    // Open the read-only image preview at the tapped picture
                    Intent intent = new Intent(context, ImagePreviewDelActivity.class);
                    intent.putExtra("extra_image_items", selImageList);
                    intent.putExtra("selected_image_position", position);
                    intent.putExtra("extra_from_items", true);
                    intent.putExtra("extra_preview_delete", false);
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private final TextView time;
        private final TextView remark;
        private final RecyclerView gridView;
        private final ImageView type;

        public MyHolder(@NonNull View itemView) {

            super(itemView);
            type = itemView.findViewById(R.id.iv_type);
            time = itemView.findViewById(R.id.tv_time);
            remark = itemView.findViewById(R.id.tv_remark);
            gridView = itemView.findViewById(R.id.pic_gridView);
            // Added once per holder in its constructor, because adding it in onBindViewHolder
            // would stack one more spacing decoration on every rebind. The arguments are 3 spans,
            // 30 px spacing, and edge spacing included.
            gridView.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        }
    }



}
