/*
 * Shows pending (type 0) and confirmed (type 1) rescue confirmation lists as two
 * HelpConfirmListFragment pages in a ViewPager, with two tab labels and an indicator line under
 * them. A swipe moves the line with the page, and selecting a page recolors the tabs. The
 * fragments call back into setTabNum and cutTwo. When a detail screen started with JUMP_TO_DETAIL
 * returns RESULT_OK, both lists reload and homeNeedRefresh is set. Leaving through the back button
 * or the back key then returns RESULT_OK to this activity's caller.
 */
package assistant.help.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.help.fragment.HelpConfirmListFragment;
import assistant.utils.StatusBarUtil;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

public class HelpConfirmListActivity extends WaterBaseActivity implements View.OnClickListener{

    private TextView tv_no,tv_yes;
    private View view_bottom_line;
    private ViewPager viewpager;
    private List<Fragment> list_fragment;
    /**
     * Page 0 is the pending list and page 1 the confirmed list, matching the "type" argument each
     * one is given.
     */
    private HelpConfirmListFragment helpConfirmListFragment1,helpConfirmListFragment2;  //待确认和已确认
    private RelativeLayout rl_back;
    private TextView tv_title;
    /**
     * Read from the "flag" intent extra, 0 when absent, and exposed only through getFlag.
     */
    private int flag;
    public static final int JUMP_TO_DETAIL = 1001;
    private FragmentPagerAdapter mAdapter;
    /**
     * Set once any detail screen reports RESULT_OK; decides whether leaving this screen returns
     * RESULT_OK.
     */
    private boolean homeNeedRefresh;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_help_confirm;
    }

    @Override
    protected void initWidget() {
        flag = getIntent().getIntExtra("flag",0);
        view_bottom_line = findViewById(R.id.view_bottom_line);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);

        tv_no.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        rl_back.setOnClickListener(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue1),0);
        StatusBarUtil.setDarkMode(this);

        // The line's measured width is only known after layout, so the first-tab position is set
        // in a layout pass rather than here.
        view_bottom_line.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)view_bottom_line.getLayoutParams(); //取底部指示线当前的布局参数
                // Centers the line in the left half of the screen: with a 1080 px screen and a 100
                // px line, (540 - 100) / 2 = 220.
                linearParams.leftMargin = (ScreenUtil.getScreenWidth(HelpConfirmListActivity.this) / 2 - view_bottom_line.getMeasuredWidth()) / 2;// 指示线在第一个标签下居中
                view_bottom_line.setLayoutParams(linearParams); //应用设置好的布局参数
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removed after the first pass on API 16 and above, so later layouts don't
                    // reset the margin set while swiping.
                    view_bottom_line.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        Typeface tf_type1 = Typeface.createFromAsset(getAssets(), "fonts/type1.TTF"); // 根据路径得到Typeface
        tv_title.setTypeface(tf_type1);

        list_fragment = new ArrayList<>();

        // After recreation the pager reuses the fragments restored by the fragment manager.
        helpConfirmListFragment1 = (HelpConfirmListFragment) restoredPage(viewpager, 0);
        // Nothing restored for this page, so a new fragment is built with type 0 (pending).
        if (helpConfirmListFragment1 == null) {
            helpConfirmListFragment1 = new HelpConfirmListFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type",0);
            helpConfirmListFragment1.setArguments(bundle1);
        }

        helpConfirmListFragment2 = (HelpConfirmListFragment) restoredPage(viewpager, 1);
        // Same as above for the confirmed page, type 1.
        if (helpConfirmListFragment2 == null) {
            helpConfirmListFragment2 = new HelpConfirmListFragment();
            Bundle bundle2 = new Bundle();
            bundle2.putInt("type",1);
            helpConfirmListFragment2.setArguments(bundle2);
        }

        list_fragment.add(helpConfirmListFragment1);
        list_fragment.add(helpConfirmListFragment2);

        // Serves the two fixed fragments; FragmentPagerAdapter only calls getItem for a page it
        // does not already hold in the fragment manager.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list_fragment.get(position);
            }

            @Override
            public int getCount() {
                return list_fragment.size();
            }
        };
        viewpager.setAdapter(mAdapter);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams)view_bottom_line.getLayoutParams(); //取底部指示线当前的布局参数
                // a is the offset that centers the line in one tab, and b is one tab's width (half
                // the screen).
                Integer a = (ScreenUtil.getScreenWidth(HelpConfirmListActivity.this) / 2 - view_bottom_line.getMeasuredWidth()) / 2;
                Integer b = ScreenUtil.getScreenWidth(HelpConfirmListActivity.this) / 2;
                // Worked example with a 1080 px screen and a 100 px line: a = 220 and b = 540.
                // Halfway from page 0 gives 220 + 270 = 490, and resting on page 1 gives 220 + 540
                // = 760.
                linearParams.leftMargin = (int) (a + (positionOffset * b)) +  (b * position);// 指示线随页面滑动移动
                view_bottom_line.setLayoutParams(linearParams); //应用设置好的布局参数
            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab turns white and the other turns light blue; a tap on a tab
                // reaches here through setCurrentItem.
                switch (position){
                    case 0:
                        tv_no.setTextColor(0xffffffff);
                        tv_yes.setTextColor(0xffa5d9fa);
                        break;
                    case 1:
                        tv_no.setTextColor(0xffa5d9fa);
                        tv_yes.setTextColor(0xffffffff);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_no:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_yes:
                viewpager.setCurrentItem(1);
                break;
            case R.id.rl_back:
                // Behaves the same as the back key below.
                if(homeNeedRefresh){
                    setResult(Activity.RESULT_OK);
                    finish();
                }else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super; it finishes directly, attaching RESULT_OK only if a detail screen
        // reported a change.
        if(homeNeedRefresh){
            setResult(Activity.RESULT_OK);
            finish();
        }else {
            finish();
        }
    }

    public int getFlag(){
        return flag;
    }

    /**
     * a fills the confirmed tab (tv_yes) and b the pending tab (tv_no), so the arguments come in
     * the reverse of the tab order.
     */
    public void setTabNum(int a,int b){
        tv_no.setText("待确认("+b+")");
        tv_yes.setText("已确认("+a+")");
    }

    /**
     * Switches to the confirmed page; the pending fragment calls this when only confirmed items
     * exist.
     */
    public void cutTwo(){
        viewpager.setCurrentItem(1);
    }

    /**
     * The fragments start the detail screen through this activity, so its result arrives here
     * rather than in the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == JUMP_TO_DETAIL) {
                // Both lists reload, because a change on the detail screen can move an item from
                // one list to the other.
                helpConfirmListFragment1.refresh();
                helpConfirmListFragment2.refresh();
                homeNeedRefresh = true;
            }
        }
    }
}
