/*
 * Full-screen image viewer built on a ViewPager. It reads the image list and the starting index
 * from the launching Intent and creates one zoomable PhotoView per page, which Glide fills. A
 * "current/total" counter is kept in step with paging, and tapping any image closes the activity.
 */
package assistant.widge.bigpic;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.utils.StatusBarUtil;

import com.bumptech.glide.Glide;
import com.zzy.lift.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 查看大图：listPic 中的图片左右翻页，从第 site 张开始，点击图片关闭。
 */
public class BigPicActivity extends WaterBaseActivity {
    private ViewPager viewPager;
    private TextView tv_num;
    private ArrayList<String> listPic;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_big_pic;
    }

    @Override
    protected void initWidget() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.black), 0);
        // The "listPic" extra must hold a serializable ArrayList of image paths or URLs; getCount
        // and the counter both read its size.
        listPic = (ArrayList<String>) getIntent().getSerializableExtra("listPic");
        // Index of the first image shown, 0 when the extra is absent.
        int site = getIntent().getIntExtra("site", 0);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tv_num = (TextView) findViewById(R.id.tv_num);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return listPic.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is built fresh when the pager asks for it and removed again in
                // destroyItem, so only pages near the current one exist at any time.
                PhotoView photoView = new PhotoView(BigPicActivity.this);
                Glide.with(BigPicActivity.this).load(listPic.get(position)).into(photoView);
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        finish();
                    }
                });
                // The view must be added to the container before it is returned; isViewFromObject
                // then matches the returned object to that same view.
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so page index 1 of 4 images shows "2/4".
                tv_num.setText((position + 1) + "/" + listPic.size());
            }
        });
        viewPager.setCurrentItem(site);
        // Set directly because selecting the start page may not reach onPageSelected; for example,
        // site 0 never changes the page. Site 2 of 5 images shows "3/5".
        tv_num.setText((site + 1) + "/" + listPic.size());
    }
}
