/*
 * Binds each grid tile of ChoosePhotoActivity. Position 0 shows a camera icon, and every other
 * position loads its photo path through ImageLoader. Each tile is sized square to the width the
 * activity computes, and selected photos show their 1-based place in the activity's selection
 * list.
 */
package assistant.widge.album;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterBaseAdapter;
import assistant.utils.ImageLoader;

import com.zzy.lift.R;

import java.util.List;

/**
 * 选择照片的适配器
 */

public class ChoosePhotoAdapter extends WaterBaseAdapter<String> {
    private ChoosePhotoActivity choosePhotoActivity;

    public ChoosePhotoAdapter(Activity activity, List<String> list) {
        super(activity, list);
        // The cast means this adapter must be built with a ChoosePhotoActivity, or it throws
        // ClassCastException.
        this.choosePhotoActivity = (ChoosePhotoActivity) activity;
    }

    @Override
    protected Object getHolderChild() {
        return new MineHolder();
    }

    @Override
    protected void initHolderWidge(View convertView, Object holderChild) {
        MineHolder holder = (MineHolder) holderChild;
        holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
        holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
    }

    @Override
    protected void initHolderData(Object holderChild, int position) {
        MineHolder holder = (MineHolder) holderChild;
        // Position 0 holds the empty camera entry, so it gets an icon instead of a network load.
        if (position == 0) {
            holder.iv_pic.setImageResource(R.mipmap.ic_camera_album);
        } else {
            ImageLoader.getInstance().loadImage(activity, list.get(position), R.mipmap.default_error, holder.iv_pic);
        }
        // The cast assumes iv_pic sits inside a RelativeLayout in item_choose_photo.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.iv_pic.getLayoutParams();
        layoutParams.width = choosePhotoActivity.getPic_width();
        layoutParams.height = choosePhotoActivity.getPic_width();
        holder.iv_pic.setLayoutParams(layoutParams);
        // The number is hidden first so a recycled view does not keep the number of its previous
        // photo.
        holder.tv_number.setVisibility(View.GONE);
        // Linear search of the selection; a path found at index 2 shows "3", and an empty
        // selection leaves the number hidden.
        for (int i = 0; i < choosePhotoActivity.getChoosePathList().size(); i++) {
            if (choosePhotoActivity.getChoosePathList().get(i).equals(list.get(position))) {
                holder.tv_number.setText("" + (i + 1));
                holder.tv_number.setVisibility(View.VISIBLE);
                break;
            } else if (i == choosePhotoActivity.getChoosePathList().size() - 1) {
                holder.tv_number.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_choose_photo;
    }


    private class MineHolder {
        public ImageView iv_pic;
        public TextView tv_number;
    }
}
