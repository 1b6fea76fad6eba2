/*
 * Feeds a GridView with the picked images and, while there are fewer than nine, one extra trailing
 * "add" cell. getCount and getView use the same size test, so the add cell appears only at the
 * slot that getCount reserved. Taps are forwarded to PhotoGridListener: add on the extra cell, and
 * preview or delete with the cell's position on image cells. The adapter reads the caller's
 * listUrls live, so list changes appear only after the grid is told that its data changed.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.zzy.lift.R;

import java.util.List;

import utils.ImageUtils;

/**
 * @des: 中梯通图片适配器
 */

public class ZhongTi_PhotoGrid_Adapter extends BaseAdapter {

    private Context context;
    private List<ImageItem> listUrls;
    private PhotoGridListener photoGridListener;

    public ZhongTi_PhotoGrid_Adapter(Context context, List<ImageItem> listUrls, PhotoGridListener photoGridListener) {
        this.context = context;
        this.listUrls = listUrls;
        this.photoGridListener = photoGridListener;
    }

    /**
     * The owner of the list implements these callbacks and keeps the list in step, for example by
     * removing the entry at the given position on delete.
     */
    public interface PhotoGridListener {
        void OnAddPhoto();

        void OnPreviewPhoto(int position);

        void OnDeletePhoto(int position);
    }

    @Override
    public int getCount() {
        // With 3 images the count is 4 and position 3 is the add cell. With 9 or more images the
        // count equals the list size and there is no add cell.
        return listUrls.size() < 9 ? listUrls.size() + 1 : listUrls.size();
    }

    @Override
    public Object getItem(int i) {
        // Valid only for image positions. The add cell's position equals listUrls.size(), so get()
        // there is out of range.
        return listUrls.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.zhongti_item_photo_layout, null);
            holder.child_img = (ImageView) convertView.findViewById(R.id.child_img);
            holder.child_delete = (ImageView) convertView.findViewById(R.id.child_delete);
            // The holder is stored in the view's tag so that a recycled convertView skips the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // This matches the getCount test: the add cell is exactly the position one past the last
        // image, and it exists only when the list has fewer than 9 entries.
        if (listUrls.size() < 9 && position == listUrls.size()) {
            holder.child_img.setImageResource(R.mipmap.addpic);
            // The delete icon is hidden on the add cell, so the delete listener left over from an
            // earlier image bind cannot be tapped.
            holder.child_delete.setVisibility(View.GONE);
            holder.child_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    photoGridListener.OnAddPhoto();
                }
            });

        } else {
            ImageUtils.loadImage(holder.child_img, listUrls.get(position).path);
            holder.child_delete.setVisibility(View.VISIBLE);
            holder.child_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the final getView argument captured at bind time. It stays
                    // correct only until the list changes and the grid rebinds.
                    photoGridListener.OnPreviewPhoto(position);
                }
            });
            holder.child_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    photoGridListener.OnDeletePhoto(position);
                }
            });
        }

        return convertView;
    }


    /**
     * Caches the two child views of one grid cell.
     */
    class ViewHolder {

        private ImageView child_img;
        private ImageView child_delete;

    }
}
