/*
 * Hosts two RepairConfirmListFragment pages in a ViewPager: page 0 holds records waiting for
 * confirmation (type 0) and page 1 holds confirmed records (type 1). The two header tabs switch
 * pages, and an underline view slides beneath them as the pager scrolls, while the selected tab's
 * text turns white. The type 0 fragment calls setTabNum and cutTwo to update the tab counts and
 * jump to the confirmed page. When a detail screen started with JUMP_TO_DETAIL returns RESULT_OK,
 * both lists reload and homeNeedRefresh is set, so leaving this screen returns RESULT_OK to its
 * caller.
 */
package assistant.repair.activity;

import android.content.Intent;
import android.graphics.Color;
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
import assistant.repair.fragment.RepairConfirmListFragment;
import assistant.utils.StatusBarUtil;

import com.bigkoo.convenientbanner.utils.ScreenUtil;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

public class RepairConfirmListActivity extends WaterBaseActivity implements View.OnClickListener {

    private View view_bottom_line;
    private ViewPager viewpager;
    private TextView tv_title;
    private TextView tv_no;
    private TextView tv_yes;
    private RelativeLayout rl_back;
    private List<Fragment> list_fragment;
    private RepairConfirmListFragment repairConfirmListFragment1;
    private RepairConfirmListFragment repairConfirmListFragment2;
    private FragmentPagerAdapter mAdapter;
    /**
     * Read from the "flag" intent extra, defaulting to 0, and only exposed through getFlag.
     */
    private int flag;
    /**
     * Set once a detail screen returns RESULT_OK and never cleared here; it decides whether
     * finishing reports RESULT_OK.
     */
    private boolean homeNeedRefresh;
    /**
     * Request code the fragments pass to this activity's startActivityForResult; onActivityResult
     * acts only on this code.
     */
    public static final int JUMP_TO_DETAIL=1001;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_repair_confirm;
    }

    @Override
    protected void initWidget() {
        flag=getIntent().getIntExtra("flag",0);
        view_bottom_line= (View) findViewById(R.id.view_bottom_line);
        viewpager= (ViewPager) findViewById(R.id.viewpager);
        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_no= (TextView) findViewById(R.id.tv_no);
        tv_yes= (TextView) findViewById(R.id.tv_yes);
        rl_back= (RelativeLayout) findViewById(R.id.rl_back);
        tv_no.setOnClickListener(this);
        tv_yes.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        //修改顶部状态栏颜色
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue1), 0);
        StatusBarUtil.setDarkMode(this);
        //设置下划线的初始位置
        view_bottom_line.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) view_bottom_line.getLayoutParams();
                // The margin centres the underline within the left half of the screen. For
                // example, with a screen width of 1080 and a line width of 100, the margin is (540
                // - 100) / 2 = 220.
                int leftMargin=(ScreenUtil.getScreenWidth(RepairConfirmListActivity.this)/2-view_bottom_line.getMeasuredWidth())/2;
                layoutParams.leftMargin=leftMargin;
                view_bottom_line.setLayoutParams(layoutParams);
                // removeOnGlobalLayoutListener exists only from API 16, so the one-shot removal is
                // guarded.
                if(Build.VERSION.SDK_INT >= 16) {
                    view_bottom_line.getViewTreeObserver().removeOnGlobalLayoutListener(this);//移除布局变化监听
                }
            }
        });
        //设置字体
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/type1.TTF");
        tv_title.setTypeface(typeFace);
        list_fragment=new ArrayList<>();
        //待确认
        repairConfirmListFragment1=(RepairConfirmListFragment) restoredPage(viewpager, 0);
        if(repairConfirmListFragment1==null){
            repairConfirmListFragment1=new RepairConfirmListFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("type",0);
            repairConfirmListFragment1.setArguments(bundle);
        }
        //完成确认
        repairConfirmListFragment2=(RepairConfirmListFragment) restoredPage(viewpager, 1);
        if(repairConfirmListFragment2==null){
            repairConfirmListFragment2=new RepairConfirmListFragment();
            Bundle bundle2=new Bundle();
            bundle2.putInt("type",1);
            repairConfirmListFragment2.setArguments(bundle2);  //传值
        }
        // List order fixes the page index: 0 is pending and 1 is confirmed. onPageSelected,
        // onClick and cutTwo all rely on this order.
        list_fragment.add(repairConfirmListFragment1);
        list_fragment.add(repairConfirmListFragment2);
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
                RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) view_bottom_line.getLayoutParams();
                int leftMargin=(int) (((ScreenUtil.getScreenWidth(RepairConfirmListActivity.this)/2-view_bottom_line.getMeasuredWidth())/2)+(ScreenUtil.getScreenWidth(RepairConfirmListActivity.this)/2)*positionOffset)+((ScreenUtil.getScreenWidth(RepairConfirmListActivity.this)/2))*position;
                layoutParams.leftMargin=leftMargin;
                view_bottom_line.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                // The selected tab text becomes white and the other becomes light blue; only
                // positions 0 and 1 exist.
                switch (position){
                    case 0:
                        tv_no.setTextColor(Color.parseColor("#ffffffff"));
                        tv_yes.setTextColor(Color.parseColor("#ffa5d9fa"));
                        break;
                    case 1:
                        tv_no.setTextColor(Color.parseColor("#ffa5d9fa"));
                        tv_yes.setTextColor(Color.parseColor("#ffffffff"));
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
            // Behaves the same as onBackPressed: it returns RESULT_OK only after a detail screen
            // reported a change.
            case R.id.rl_back:
                if(homeNeedRefresh){
                    setResult(RESULT_OK);
                    finish();
                }else{
                    finish();
                }
                break;
        }
    }

    //监听返回键
    @Override
    public void onBackPressed() {
        // super is not called, so finishing here replaces the default back handling.
        if(homeNeedRefresh){
            setResult(RESULT_OK);
            finish();
        }else{
            finish();
        }
    }
    public int getFlag(){
        return flag;
    }
    //传递更改tab数量信息
    public void setTabNum(int num1,int num2){
        // The argument order is crossed: num2 fills the pending tab and num1 fills the confirmed
        // tab. The fragment passes getRepairLogNum as num1 and getRepairNum as num2.
        tv_no.setText("待确认("+num2+")");
        tv_yes.setText("已确认("+num1+")");
    }
    //自动切换到tab二个
    public void cutTwo(){
        // Page 1 is the confirmed list.
        viewpager.setCurrentItem(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both lists reload, and the flag makes the eventual finish return RESULT_OK.
        if (resultCode==RESULT_OK&& requestCode==JUMP_TO_DETAIL){
            repairConfirmListFragment1.refresh();
            repairConfirmListFragment2.refresh();
            homeNeedRefresh=true;
        }
    }
}
