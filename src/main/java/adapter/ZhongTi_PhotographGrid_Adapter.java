/*
 * Binds picked images to a grid through SuperAdapter. A list entry whose name is "添加" acts as the
 * add-photo cell, so the caller decides where that cell sits and whether it exists. Every other
 * entry loads its path and shows a delete icon. Taps go to PhotoGridListener as add, preview or
 * delete, with the bound layout position.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.lzy.imagepicker.bean.ImageItem;
import com.zzy.lift.R;

import java.util.List;

import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

import utils.ImageUtils;

import widget.SquareImageView;

/**
 * @Description: 正在拍照图片适配器
 */

public class ZhongTi_PhotographGrid_Adapter extends SuperAdapter<ImageItem> {

    private PhotoGridListener photoGridListener;

    public ZhongTi_PhotographGrid_Adapter(Context context, List<ImageItem> items, int layoutResId, PhotoGridListener photoGridListener) {
        super(context, items, layoutResId);
        this.photoGridListener = photoGridListener;
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int layoutPosition, ImageItem imageItem) {

        SquareImageView childImageView = (SquareImageView) holder.findViewById(R.id.child_img);
        ImageView deleteimageView = (ImageView) holder.findViewById(R.id.child_delete);

        // The empty check keeps a null name from reaching equals. Only an exact "添加" name makes
        // the add cell, and any other name is treated as a real image.
        if (!TextUtils.isEmpty(imageItem.name) && imageItem.name.equals("添加")) {
            childImageView.setImageResource(R.mipmap.ic_add_photo);
            // Hiding the delete icon also blocks any delete listener left over from a recycled
            // image cell.
            deleteimageView.setVisibility(View.GONE);
            childImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    photoGridListener.OnAddPhoto();
                }
            });
        } else {
            ImageUtils.loadImage(childImageView, imageItem.path);
            deleteimageView.setVisibility(View.VISIBLE);
            childImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // layoutPosition is captured at bind time, so after an insert or removal it is
                    // current only once the row has been rebound.
                    photoGridListener.OnPreviewPhoto(layoutPosition);
                }
            });
            deleteimageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    photoGridListener.OnDeletePhoto(layoutPosition);
                }
            });
        }

    }

    /**
     * This interface is separate from ZhongTi_PhotoGrid_Adapter.PhotoGridListener, even though it
     * has the same three callbacks, so implementations of one are not accepted by the other.
     */
    public interface PhotoGridListener{
         //添加图片
         void OnAddPhoto();
         //预览图片
         void OnPreviewPhoto(int position);
        //清除图片
         void OnDeletePhoto(int position);
    }
}
