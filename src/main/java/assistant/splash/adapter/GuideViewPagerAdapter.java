/*
 * Feeds a ViewPager three full-screen guide images. Each page is a new ImageView created in
 * instantiateItem, added to the container and returned as the page key. That is why
 * isViewFromObject compares by identity, and why destroyItem can cast the key back and remove it.
 */
package assistant.splash.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zzy.lift.R;

/**
 * 引导页适配器
 */
public class GuideViewPagerAdapter extends PagerAdapter{

    private Context context;
    public GuideViewPagerAdapter(Context context){
        this.context=context;
    }
    @Override
    public int getCount() {
        // Must match the cases in instantiateItem; a position past 2 would get an ImageView with
        // no image.
        return 3;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //创建引导图
        ImageView imageView = new ImageView(context);
        switch (position){
            case 0:
                imageView.setImageResource(R.mipmap.guide_background_1);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.guide_background_2);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.guide_background_3);
                break;

        }
        // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

}
