/*
 * Shows a list of image addresses, one ImageView per row. Each image is loaded through
 * ImageLoader, with R.mipmap.default_error passed alongside the address.
 */
package assistant.help.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import assistant.base.WaterBaseAdapter;
import assistant.utils.ImageLoader;

import com.zzy.lift.R;

import java.util.List;

public class HelpPicAdapter extends WaterBaseAdapter<String> {

    public HelpPicAdapter(Activity activity, List<String> list) {
        super(activity, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_help_pic;
    }

    @Override
    protected Object getHolderChild() {
        return new MineHolder();
    }

    @Override
    protected void initHolderWidge(View convertView, Object holder) {
        MineHolder mineHolder = (MineHolder) holder;

        mineHolder.iv = (ImageView) convertView.findViewById(R.id.iv);
    }

    @Override
    protected void initHolderData(Object holder, int position) {
        MineHolder mineHolder = (MineHolder) holder;

        // The list item string goes to ImageLoader unchanged, together with the activity and the
        // target view.
        ImageLoader.getInstance().loadImage(activity, list.get(position),R.mipmap.default_error,mineHolder.iv);
    }

    private class MineHolder {
        public ImageView iv;
    }
}
