/*
 * Hosts two pages of safety-officer confirmation lists, pending (type 0) and confirmed (type 1),
 * in a ViewPager with tab labels and a sliding underline. The underline sits centered under the
 * active half of the screen: it is placed once after the first layout and moved on every scroll
 * callback. When a screen started with JUMP_TO_DETAIL returns RESULT_OK, both pages refresh, and
 * homeNeedRefresh makes back navigation also return RESULT_OK. Public methods expose the launch
 * flag, set the tab counts and switch to the confirmed page.
 */
package assistant.saferconfirm.activity;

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
import assistant.saferconfirm.fragment.SaferMaintainConfirmFragment;
import assistant.utils.StatusBarUtil;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：安全员确认页面 (待确认，已确认)
 */

public class SaferMaintainConfirmActivity extends WaterBaseActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult checks; results for other codes are ignored.
     */
    public static final int JUMP_TO_DETAIL = 1001;
    private RelativeLayout rl_back;
    private TextView tv_title;
    private TextView tv_no;
    private TextView tv_yes;
    private ViewPager viewpager;
    private View view_bottom_line;
    private List<Fragment> list_fragment;
    private SaferMaintainConfirmFragment saferMaintainConfirmFragment1;
    private SaferMaintainConfirmFragment saferMaintainConfirmFragment2;
    private FragmentPagerAdapter mAdapter;
    /**
     * Becomes true after any successful detail result and stays true, so leaving by the back
     * button or the back view returns RESULT_OK.
     */
    private boolean homeNeedRefresh;
    /**
     * Launch flag from the intent, default 0; this class only stores it and exposes it through
     * getFlag.
     */
    private int flag;

    @Override
    protected void initWidget() {

        flag = getIntent().getIntExtra("flag", 0);
        view_bottom_line = findViewById(R.id.view_bottom_line);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_no.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        StatusBarUtil.setColor(SaferMaintainConfirmActivity.this, getResources().getColor(R.color.blue1), 0);
        StatusBarUtil.setDarkMode(SaferMaintainConfirmActivity.this);
        // Runs after layout so getMeasuredWidth is known. With a 1080 px screen and a 100 px line,
        // leftMargin is (540 - 100) / 2 = 220, centering the line under the first half. The
        // listener removes itself on API 16 and above; below that it stays registered.
        view_bottom_line.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                android.widget.RelativeLayout.LayoutParams mParams = (android.widget.RelativeLayout.LayoutParams) view_bottom_line.getLayoutParams();
                mParams.leftMargin = (ScreenUtil.getScreenWidth(SaferMaintainConfirmActivity.this) / 2 - view_bottom_line.getMeasuredWidth()) / 2;
                view_bottom_line.setLayoutParams(mParams);
                if (Build.VERSION.SDK_INT >= 16) {
                    view_bottom_line.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/type1.TTF");
        tv_title.setTypeface(fontFace);
        list_fragment = new ArrayList<>();
        //全部是安全员审核的
        saferMaintainConfirmFragment1 = (SaferMaintainConfirmFragment) restoredPage(viewpager, 0);
        if (saferMaintainConfirmFragment1 == null) {
            saferMaintainConfirmFragment1 = new SaferMaintainConfirmFragment();
            Bundle bundle1 = new Bundle();
            //type为0：待确认列表
            bundle1.putInt("type", 0);
            saferMaintainConfirmFragment1.setArguments(bundle1);
        }

        saferMaintainConfirmFragment2 = (SaferMaintainConfirmFragment) restoredPage(viewpager, 1);
        if (saferMaintainConfirmFragment2 == null) {
            saferMaintainConfirmFragment2 = new SaferMaintainConfirmFragment();
            Bundle bundle2 = new Bundle();
            //type为1：已确认列表
            bundle2.putInt("type", 1);
            saferMaintainConfirmFragment2.setArguments(bundle2);
        }
        list_fragment.add(saferMaintainConfirmFragment1);
        list_fragment.add(saferMaintainConfirmFragment2);
        // getItem returns the prebuilt instances in list order, so position 0 is pending and
        // position 1 is confirmed.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return list_fragment.get(i);
            }

            @Override
            public int getCount() {
                return list_fragment.size();
            }
        };
        viewpager.setAdapter(mAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) view_bottom_line.getLayoutParams();
                // The margin is the centering offset plus half the screen for each page scrolled,
                // with offset v giving the fractional part. With the numbers above, position 0 at
                // offset 0.5 gives 220 + 270 = 490, and position 1 at offset 0 gives 220 + 540 =
                // 760. The first term and the v term are truncated to int together before the page
                // term is added.
                int margin = (int) (((ScreenUtil.getScreenWidth(SaferMaintainConfirmActivity.this) / 2 - view_bottom_line.getMeasuredWidth()) / 2) + ScreenUtil.getScreenWidth(SaferMaintainConfirmActivity.this) / 2 * v) + ScreenUtil.getScreenWidth(SaferMaintainConfirmActivity.this) / 2 * i;
                layout.leftMargin = margin;
                view_bottom_line.setLayoutParams(layout);
            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        // -1 is opaque white in ARGB and marks the selected tab; the other tab
                        // gets the tinted color.
                        tv_no.setTextColor(-1);
                        tv_yes.setTextColor(0xFFA5D9FA);
                        break;
                    case 1:
                        tv_no.setTextColor(0xFFA5D9FA);
                        tv_yes.setTextColor(-1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_matain_confirm;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_no:
                viewpager.setCurrentItem(0);
                break;
            case R.id.tv_yes:
                viewpager.setCurrentItem(1);
                break;
            case R.id.rl_back:
                if (homeNeedRefresh) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (homeNeedRefresh) {
            setResult(RESULT_OK);
            finish();
        } else {
            finish();
        }
    }

    public int getFlag() {
        return flag;
    }

    /**
     * The first argument labels the confirmed tab and the second labels the pending tab.
     */
    public void setTabNum(int yes, int no) {
        tv_no.setText("待确认" + "(" + no + ")");
        tv_yes.setText("已确认" + "(" + yes + ")");
    }

    public void cutTwo() {
        viewpager.setCurrentItem(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pages refresh because either list may have changed after the detail screen reported
        // success.
        if (resultCode == RESULT_OK && requestCode == JUMP_TO_DETAIL) {
            saferMaintainConfirmFragment1.refresh();
            saferMaintainConfirmFragment2.refresh();
            homeNeedRefresh = true;
        }
    }
}
