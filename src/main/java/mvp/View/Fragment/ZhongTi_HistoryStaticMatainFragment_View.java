/*
 * Shows maintenance-plan statistics for a chosen date range: a header of counts and an achievement
 * percent, plus a paged list of plans filtered by status. init reads the access token, stores a
 * default range in the date preferences and asks the presenter for page 1. The presenter answers
 * through setNoPlanList, addNoPlanList and setNum. Pull-to-refresh resets page to 1 and load-more
 * increments it, and both reuse startTime, endTime and matainStatus, so any change to those fields
 * must be followed by autoRefresh to refetch. The three status layouts become unclickable while a
 * request runs and are re-enabled when list data returns.
 */
package mvp.View.Fragment;

import adapter.ZhongTi_StatiscMainPlan_Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Fragment.ZhongTi_StaticMainplanFragment_Contract;
import mvp.Model.ResponseBean.ZhongTi_HistoryMatainPlan_Bean;
import mvp.Model.ResponseBean.ZhongTi_HistoryMatainnNum_Bean;
import mvp.Presenter.Fragment.ZhongTi_StatiscMainPlanFragment_Presenter;
import mvp.View.Activity.StatiscDateSelectActivity;

import utils.DateUtils;
import utils.SharedPreferencesHelper;

public class ZhongTi_HistoryStaticMatainFragment_View extends BaseFragment<ZhongTi_StaticMainplanFragment_Contract.View, ZhongTi_StatiscMainPlanFragment_Presenter> implements ZhongTi_StaticMainplanFragment_Contract.View {


    @BindView(R.id.tv_selectdate)
    TextView tv_selectdate;        //选择日期
    @BindView(R.id.tv_start)
    TextView tv_start;         //开始时间
    @BindView(R.id.tv_end)
    TextView tv_end;            //结束时间
    @BindView(R.id.tv_maintainSum)
    TextView tv_maintainSum;        //统计的总数
    @BindView(R.id.tv_percent)
    TextView tv_percent;            //达成率
    @BindView(R.id.tv_yuqi)
    TextView tv_yuqi;               //超出保养时间的个数
    /**
     * Tapping ll_yuqi, ll_undone or ll_done sets matainStatus to 2, 0 or 1 respectively; see
     * overDone, noDone and haveDone.
     */
    @BindView(R.id.ll_yuqi)
    LinearLayout ll_yuqi;
    @BindView(R.id.tv_undone)       //未保养个数
            TextView tv_undone;
    @BindView(R.id.ll_undone)
    LinearLayout ll_undone;
    @BindView(R.id.tv_done)         //已保养个数
            TextView tv_done;
    @BindView(R.id.ll_done)         //已保养
            LinearLayout ll_done;
    @BindView(R.id.tv_done_yuqi)    //已保养超期的个数
            TextView tv_done_yuqi;
    @BindView(R.id.stati_recy)
    RecyclerView stati_recy;        //recyclist
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.notask_img)
    ImageView notask_img;
    @BindView(R.id.matin_static_title)
    TextView matin_static_title;
    @BindView(R.id.tv_numtext)
    TextView tv_numtext;
    @BindView(R.id.tv_zhunshi)
    TextView tv_zhunshi;
    @BindView(R.id.tv_baifenhao)
    TextView tv_baifenhao;

    //动态设置标题栏目透明度
    private NestedScrollView nested_scrollview;

    /**
     * Header bar whose background alpha follows the vertical scroll offset of nested_scrollview.
     */
    private RelativeLayout appbar_layout;


    /**
     * Read once in init. When it is empty, init returns before any request, adapter or date setup.
     */
    private String accessToken;
    private SharedPreferencesHelper dateSharedPreferencesHelper;
    /**
     * Created in init only when a token exists; setNoPlanList and addNoPlanList both use it.
     */
    private ZhongTi_StatiscMainPlan_Adapter noDoneAdapter;

    /**
     * Range sent with every list request. It is set from DateUtils in init and replaced by
     * onActivityResult.
     */
    private String startTime;
    private String endTime;

    //未完成0  已完成1  逾期2
    private String matainStatus = "2";
    /**
     * A value of 1 means the pending response belongs to a refresh, and anything higher to a
     * load-more; CloseSmartRefresh relies on this.
     */
    private int page = 1;                //初始分页


    private List<ZhongTi_HistoryMatainPlan_Bean> noDoneList = new ArrayList<>();

    public static ZhongTi_HistoryStaticMatainFragment_View newInstance() {
        return new ZhongTi_HistoryStaticMatainFragment_View();
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zhongti_frag_staticmainplan, null);
    }

    @Override
    protected void initView(View mainView) {
        stati_recy.setLayoutManager(new LinearLayoutManager(mContext));
        smartRefreshLayout.autoRefresh();
        //配置动态监听的界面
        nested_scrollview = (NestedScrollView) mainView.findViewById(R.id.nested_scrollview);
        appbar_layout = (RelativeLayout) mainView.findViewById(R.id.appbar_layout);
    }


    @Override
    public void onStart() {
        super.onStart();
        //初始化沉浸式
        initImmersionBar(R.color.transparent, false);


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void init() {

        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        // The default passed for a missing key is null, which TextUtils.isEmpty treats the same as
        // an empty string.
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
        if (TextUtils.isEmpty(accessToken)) {
            return;
        } else {
            // The same asset font is applied to the title and to the numeric summary views.
            Typeface type1 = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
            matin_static_title.setTypeface(type1);
            tv_numtext.setTypeface(type1);
            tv_maintainSum.setTypeface(type1);
            tv_percent.setTypeface(type1);
            tv_zhunshi.setTypeface(type1);
            tv_baifenhao.setTypeface(type1);
            smartRefreshLayout.setEnableFooterTranslationContent(false);
            smartRefreshLayout.autoRefresh();
            stati_recy.setLayoutManager(new LinearLayoutManager(mContext));
            //SP用于保存用户选择的日期
            dateSharedPreferencesHelper = new SharedPreferencesHelper(mContext, "SharedPreferences_Date");

            startTime = DateUtils.getStartDate();
            endTime = DateUtils.getEndDate();

            // The default range is saved under dateIn and dateOut in the date preferences file.
            dateSharedPreferencesHelper.put("dateIn", startTime);
            dateSharedPreferencesHelper.put("dateOut", endTime);

            // Assumes yyyy-MM-dd-style strings: characters 0–4, 5–7 and 8–10 become year, month
            // and day. A string shorter than 10 characters throws StringIndexOutOfBoundsException.
            tv_start.setText(startTime.substring(0, 4) + "年" + startTime.substring(5, 7) + "月" + startTime.substring(8, 10) + "日");
            tv_end.setText(endTime.substring(0, 4) + "年" + endTime.substring(5, 7) + "月" + endTime.substring(8, 10) + "日");

            // The adapter starts on the empty noDoneList; results arrive later through setData or
            // addAll.
            noDoneAdapter = new ZhongTi_StatiscMainPlan_Adapter(mContext, noDoneList, R.layout.zhongti_adapter_statismatianplan);

            //初始化请求网络  完成未完成数据
            mPresenter.requestStatiscMatainPlanList(accessToken, startTime, endTime, matainStatus, page);
            stati_recy.setAdapter(noDoneAdapter);
        }

    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);

    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onClickListener() {

        //下拉加载
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                // Refresh restarts at page 1, so CloseSmartRefresh later calls finishRefresh
                // rather than finishLoadMore.
                mPresenter.requestStatiscMatainPlanList(accessToken, startTime, endTime, matainStatus, page);
            }
        });

        //加载监听
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                // Increments before requesting, so the presenter receives the next page number,
                // for example 2 after 1.
                page++;
                mPresenter.requestStatiscMatainPlanList(accessToken, startTime, endTime, matainStatus, page);
            }
        });


        // Fades the header in over the first 1000 px of scroll: offset 0 is fully transparent, and
        // 1000 or more is fully opaque.
        nested_scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                if (y == 0) {
                    // 恢复初始状态
                    appbar_layout.setBackgroundColor(Color.argb(0, 40, 113, 230));
                } else if (y >= 1000) {
                    appbar_layout.setBackgroundColor(Color.argb(255, 40, 113, 230));
                } else {

                    // Between the two limits, alpha scales linearly. For y = 250 the factor is
                    // 0.25, so changeAlpha turns the opaque #2871e6 (40, 113, 230) into alpha 63.
                    appbar_layout.setBackgroundColor(changeAlpha(Color.parseColor("#2871e6"), Math.abs(y * 1.0f) / 1000));
                }


            }
        });
    }

    /**
     * 改变颜色透明度
     *
     * @param colorValue
     * @param alpha
     * @return
     */
    public int changeAlpha(int colorValue, float alpha) {
        //获取各个通道值
        int a = Color.alpha(colorValue);
        int r = Color.red(colorValue);
        int g = Color.green(colorValue);
        int b = Color.blue(colorValue);

        // Only the existing alpha is scaled, and the cast truncates: 255 with factor 0.5 gives
        // 127. The RGB channels pass through unchanged.
        a = (int) (a * (alpha));
        return Color.argb(a, r, g, b);

    }

    @Override
    public ZhongTi_StatiscMainPlanFragment_Presenter initPresenter() {
        return new ZhongTi_StatiscMainPlanFragment_Presenter();
    }

    //选择日期
    @OnClick(R.id.tv_selectdate)
    public void selectDate() {
        Intent selectDate = new Intent(mContext, StatiscDateSelectActivity.class);
        // Request code 0 is the one onActivityResult checks for.
        startActivityForResult(selectDate, 0);
    }

    //判断日期选择是否成功
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 counts as a confirmed selection; any other result leaves the current
        // range unchanged.
        if (requestCode == 0 && resultCode == 1) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            tv_start.setText(startTime.substring(0, 4) + "年" + startTime.substring(5, 7) + "月" + startTime.substring(8, 10) + "日");
            tv_end.setText(endTime.substring(0, 4) + "年" + endTime.substring(5, 7) + "月" + endTime.substring(8, 10) + "日");
            // autoRefresh runs the refresh listener, which resets page and requests data with the
            // new range.
            smartRefreshLayout.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //关闭下拉加载更多  和  刷新
    private void CloseSmartRefresh() {
        // Chooses which indicator to stop based on whether the last request was for page 1.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.ll_yuqi)
    public void overDone() {
        // Locks the other two status layouts until setNoPlanList or addNoPlanList re-enables them,
        // then refetches overdue plans with status 2.
        ll_undone.setClickable(false);
        ll_done.setClickable(false);
        matainStatus = "2";
        smartRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.ll_undone)
    public void noDone() {
        // Same lock as overDone, for status 0.
        ll_done.setClickable(false);
        ll_yuqi.setClickable(false);
        matainStatus = "0";
        smartRefreshLayout.autoRefresh();
    }

    @OnClick(R.id.ll_done)
    public void haveDone() {
        // Same lock as overDone, for status 1.
        ll_yuqi.setClickable(false);
        ll_undone.setClickable(false);
        matainStatus = "1";
        smartRefreshLayout.autoRefresh();
    }

    //返回
    @OnClick(R.id.back_img)
    public void back() {

        // Closes the hosting activity, not just this fragment.
        mContext.finish();
    }

    //设置未完成的页面
    @Override
    public void setNoPlanList(List<ZhongTi_HistoryMatainPlan_Bean> noDoneList) {

        CloseSmartRefresh();

        // Re-enables all three status layouts, undoing the lock set by overDone, noDone or
        // haveDone.
        ll_undone.setClickable(true);
        ll_yuqi.setClickable(true);
        ll_done.setClickable(true);

        // An empty list shows notask_img in place of the RecyclerView and leaves the adapter's
        // previous data as it was.
        this.noDoneList = noDoneList;
        if (this.noDoneList.size() == 0) {
            stati_recy.setVisibility(View.GONE);
            notask_img.setVisibility(View.VISIBLE);
        } else {
            notask_img.setVisibility(View.GONE);
            stati_recy.setVisibility(View.VISIBLE);
            noDoneAdapter.setData(this.noDoneList);
            noDoneAdapter.notifyDataSetChanged();
        }

    }

    //上拉加载更多
    @Override
    public void addNoPlanList(List<ZhongTi_HistoryMatainPlan_Bean> noDoneList) {
        CloseSmartRefresh();

        ll_undone.setClickable(true);
        ll_yuqi.setClickable(true);
        ll_done.setClickable(true);

        // Appends to the adapter's data; the visibility of the empty-state image is not changed
        // here.
        noDoneAdapter.addAll(noDoneList);

    }

    @Override
    public void setNum(ZhongTi_HistoryMatainnNum_Bean bean) {
        // Stops the refresh or load-more indicator before the null check, so it stops even when
        // bean is null.
        CloseSmartRefresh();
        int sumNum = 0;
        int doneNum = 0;
        int doneguoqi = 0;
        if (bean == null) {
            return;
        }
        //保养总数
        if (!TextUtils.isEmpty(bean.getMaintainSum())) {
            tv_maintainSum.setText(bean.getMaintainSum());
            // Counts must be integer strings; non-numeric text makes Integer.valueOf throw
            // NumberFormatException.
            sumNum = Integer.valueOf(bean.getMaintainSum()).intValue();
        } else {
            tv_maintainSum.setText("");
        }
        //逾期保养数量
        if (!TextUtils.isEmpty(bean.getOverdueMaintainNum()))
            tv_yuqi.setText(bean.getOverdueMaintainNum());
        else
            tv_yuqi.setText("");

        //未完成保养数量
        if (!TextUtils.isEmpty(bean.getMaintainPlanNum()))
            tv_undone.setText(bean.getMaintainPlanNum());
        else
            tv_undone.setText("");

        //已完成保养数量
        if (!TextUtils.isEmpty(bean.getMaintainLogNun())) {
            tv_done.setText(bean.getMaintainLogNun());
            doneNum = Integer.valueOf(bean.getMaintainLogNun()).intValue();
        } else
            tv_done.setText("");

        //逾期后完成保养数量
        if (!TextUtils.isEmpty(bean.getOverdueEndMaintainNum())) {
            tv_done_yuqi.setText("个(" + bean.getOverdueEndMaintainNum() + ")个");
            doneguoqi = Integer.valueOf(bean.getOverdueEndMaintainNum()).intValue();
        } else
            tv_done_yuqi.setText("");

        //达成率
        if (sumNum != 0) {
            // Counts only plans completed on time: with 20 total, 12 done and 2 done late, (12 -
            // 2) * 100 / 20 = 50. Integer division truncates, and a zero total shows 0 instead of
            // dividing.
            int percent = ((doneNum - doneguoqi) * 100) / sumNum;
            tv_percent.setText(percent + "");
        } else
            tv_percent.setText("0");


    }


}
