/*
 * Backs a photo grid of up to nine ImageItem pictures, followed by an "add" cell while there is
 * room. It decides nothing itself: taps on the add cell, on a photo or on a photo's delete icon
 * are forwarded to PhotoGridListener with the photo's position. Recycled cells keep their
 * ViewHolder in the view tag.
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
 * 图片列表的适配器
 */
public class UpNjDate_PhotoGrid_Adapter extends BaseAdapter{
    private Context context;
    private List<ImageItem> listUrls;
    /**
     * Must be non-null, because every click handler calls it without a check.
     */
    private PhotoGridListener photoGridListener;

    public UpNjDate_PhotoGrid_Adapter(Context context, List<ImageItem> listUrls, PhotoGridListener photoGridListener) {
        this.context = context;
        this.listUrls = listUrls;
        this.photoGridListener = photoGridListener;
    }

    @Override
    public int getCount() {
        // One extra cell for the add button while fewer than nine pictures exist. For example, 4
        // pictures give 5 cells (index 4 is the add cell), and 9 pictures give 9 cells with no add
        // cell.
        return listUrls.size() < 9 ? listUrls.size() + 1 : listUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // Only valid for positions of real pictures. The trailing add cell has no item in
        // listUrls.
        return listUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.zhongti_item_photo_layout,null);

            viewHolder.child_img = convertView.findViewById(R.id.child_img);
            viewHolder.child_delete = convertView.findViewById(R.id.child_delete);

            // Stores the holder so a recycled convertView skips the findViewById lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Selects the trailing add cell, which exists only while listUrls holds fewer than nine
        // pictures.
        if(listUrls.size() < 9 && position == listUrls.size()){
            viewHolder.child_img.setImageResource(R.mipmap.addpic);
            viewHolder.child_delete.setVisibility(View.GONE);
            // Click listeners are set again on every call, because a recycled view keeps the
            // listeners of the cell it showed before.
            viewHolder.child_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoGridListener.OnAddPhoto();
                }
            });
        }else{
            // Loads the picture from the item's path into the cell.
            ImageUtils.loadImage(viewHolder.child_img, listUrls.get(position).path);

            viewHolder.child_delete.setVisibility(View.VISIBLE);
            viewHolder.child_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final position captured at getView time is the index reported to the
                    // listener for preview and delete.
                    photoGridListener.OnPreviewPhoto(position);
                }
            });
            viewHolder.child_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoGridListener.OnDeletePhoto(position);
                }
            });
        }

        return convertView;
    }

    class ViewHolder{
        ImageView child_img;
        ImageView child_delete;
    }

    /**
     * 图片网格点击事件的监听
     */
    public interface  PhotoGridListener{
        void OnAddPhoto();

        void OnPreviewPhoto(int position);

        void OnDeletePhoto(int position);
    }
}
