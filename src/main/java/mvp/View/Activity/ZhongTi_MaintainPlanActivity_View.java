/*
 * Shows one day's maintenance plan as a paged list, starting on the day after today. The date is
 * held in currentDate as yyyy-MM-dd; the page number is kept in the presenter, which calls back
 * into setMaintainList. Previous/next buttons move the date one day, and "选择日期" asks the presenter
 * for plan dates and then opens DateSelectActivity. Each date change resets the page to 1 before
 * fetching, so the new day's rows replace the old ones. Load-more raises the page number, and the
 * returned rows are added to the list.
 */
package mvp.View.Activity;

import adapter.ZhongTi_MaintainPlan_Adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_MaintainPlanActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;
import mvp.Model.ResponseBean.ZhongTi_PlanDate_Bean;
import mvp.Presenter.Activity.ZhongTi_MaintainPlanActivity_Presneter;

import utils.DateUtils;
import utils.L;
import utils.ToastUtils;
import utils.WindowUtils;

@Route(path = "/ARouterHttp/zhongti/MaintainPlanActivity", extras = 1)
public class ZhongTi_MaintainPlanActivity_View extends BaseActivity<ZhongTi_MaintainPlanActivity_Contract.View, ZhongTi_MaintainPlanActivity_Presneter> implements ZhongTi_MaintainPlanActivity_Contract.View {

    /**
     * Runs on each start. The status bar is set transparent and the top layout is padded by the
     * status-bar height, so the toolbar is not drawn underneath it.
     */
    @Override
    public void onStart() {
        super.onStart();
        initImmersionBar(R.color.transparent, false);
        top_layout.setPadding(0, WindowUtils.getStateBar(mContext), 0, 0);
    }

    private LinearLayout top_layout;

    //标题栏
    private RelativeLayout common_toolbar_layout;
    private TextView toolbar_title;
    private TextView toolbar_text_right;
    private ImageView toolbar_img_left;


    private TextView day_before;
    private TextView day_next;
    private LinearLayout current_date_layout;
    private TextView week;
    private TextView current_date;

    private TextView task_date;
    private RecyclerView recycler_view;
    private SmartRefreshLayout smartRefreshLayout;

    private ZhongTi_MaintainPlan_Adapter maintainPlanAdapter;

    /**
     * Holds the latest plan dates from the presenter; setPlanDateList passes them to the date
     * picker.
     */
    private List<ZhongTi_PlanDate_Bean> planDateList;


    @Override
    protected void initView() {
        top_layout = (LinearLayout) findViewById(R.id.top_layout);

        common_toolbar_layout = (RelativeLayout) findViewById(R.id.common_toolbar_layout);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        toolbar_text_right = (TextView) findViewById(R.id.toolbar_text_right);
        toolbar_img_left = (ImageView) findViewById(R.id.toolbar_img_left);

        day_before = (TextView) findViewById(R.id.day_before);
        day_next = (TextView) findViewById(R.id.day_next);
        current_date_layout = (LinearLayout) findViewById(R.id.current_date_layout);
        current_date = (TextView) findViewById(R.id.current_date);
        week = (TextView) findViewById(R.id.week);
        task_date = (TextView) findViewById(R.id.task_date);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
    }

    @Override
    protected void init() {
        common_toolbar_layout.setVisibility(View.VISIBLE);
        common_toolbar_layout.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar_text_right.setVisibility(View.VISIBLE);
        toolbar_text_right.setText("选择日期");
        toolbar_text_right.setTextColor(getResources().getColor(R.color.white));
        toolbar_img_left.setVisibility(View.VISIBLE);
        VectorDrawableCompat vdc = VectorDrawableCompat.create(
                getResources(),
                R.drawable.svg_ic_back_white,
                getTheme());
        vdc.setTint(getResources().getColor(R.color.white));
        toolbar_img_left.setImageDrawable(vdc);
        toolbar_title.setVisibility(View.VISIBLE);
        toolbar_title.setText("保养计划");
        toolbar_title.setTextColor(getResources().getColor(R.color.white));

        Typeface typeface =
                Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
        toolbar_text_right.setTypeface(typeface);

        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));


        // currentDate must be set before the first query. Page 1 marks the first request as a
        // refresh.
        initCurrentDate();
        mPresenter.setCurrentPage(1);
        // The same date is passed as both start and end, so the query covers one day only.
        mPresenter.getMaintainList(currentDate, currentDate, "0");

    }


    /**
     * Kept as yyyy-MM-dd; the fixed substring offsets in setDateDisplay depend on that layout.
     */
    private String currentDate;//当前日期
    /**
     * Request and result codes for DateSelectActivity, matched in onActivityResult.
     */
    public static final int dateRequest = 1, dateResult = 2;

    private void initCurrentDate() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // A date is filled in only when none is set, so an existing date is kept. The default is
        // today's date plus one day, in the same format.
        if (TextUtils.isEmpty(currentDate)) {
            currentDate = DateUtils.dateAddDay(format.format(new Date()), 1);
        }

        setDateDisplay();
    }

    private void setDateDisplay() {
        // Index 5 skips the "yyyy-" prefix and shows "MM-dd". Indexes 5–7 and 8–10 below cut out
        // the month and day digits.
        current_date.setText(currentDate.substring(5, currentDate.length()));
        task_date.setText(currentDate.substring(5, 7) + "月" + currentDate.substring(8, 10) + "日任务安排");

        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            long startMillon = sdf1.parse(currentDate).getTime();
            week.setText(DateUtils.getTodayOrYesterday(startMillon));//获取周几
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onClickListener() {
        toolbar_img_left.setOnClickListener(this);
        toolbar_text_right.setOnClickListener(this);
        day_before.setOnClickListener(this);
        day_next.setOnClickListener(this);


        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh goes back to page 1, so the result replaces the list.
                mPresenter.setCurrentPage(1);
                mPresenter.getMaintainList(currentDate, currentDate, "0");
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the fetch. setMaintainList and CloseSmartRefresh then
                // read it to choose between appending and replacing, and between stopping the
                // load-more or the refresh indicator.
                mPresenter.setCurrentPage((mPresenter.getCurrentPage() + 1));
                mPresenter.getMaintainList(currentDate, currentDate, "0");
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.toolbar_img_left) {
            finish();
        } else if (v.getId() == R.id.toolbar_text_right) {
            mPresenter.requestPlanDateList();
        } else if (v.getId() == R.id.day_before) {

            // Stepping back is refused only when the week label reads exactly "明天". The lower
            // limit therefore depends on the text that setDateDisplay last wrote.
            if (week.getText().toString().equals("明天")) {
                ToastUtils.showToast(mContext, "只能查看明天以后的计划！");
                return;
            }


            // Moves back one day, updates the labels, and resets to page 1 so the new day's list
            // replaces the old one.
            currentDate = DateUtils.dateAddDay(currentDate, -1);
            setDateDisplay();
            mPresenter.setCurrentPage(1);
            mPresenter.getMaintainList(currentDate, currentDate, "0");

        } else if (v.getId() == R.id.day_next) {
            currentDate = DateUtils.dateAddDay(currentDate, 1);
            setDateDisplay();
            mPresenter.setCurrentPage(1);
            mPresenter.getMaintainList(currentDate, currentDate, "0");
        }
    }

    @Override
    protected boolean isActionBar() {
        return false;
    }

    @Override
    protected void initActionBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_maintain_plan_layout;
    }

    @Override
    public ZhongTi_MaintainPlanActivity_Presneter initPresenter() {
        return new ZhongTi_MaintainPlanActivity_Presneter();
    }

    @Override
    public void setMaintainList(List<ZhongTi_MaintainList_Bean> maintainList) {


        // The indicator is stopped before anything else, so it ends even for an empty or null
        // result.
        CloseSmartRefresh();

        if (maintainList != null && maintainList.size() > 0) {

            recycler_view.setVisibility(View.VISIBLE);

            // The first non-empty result creates the adapter. After that, page 1 replaces the
            // adapter's data and later pages are appended to it.
            if (maintainPlanAdapter == null) {
                maintainPlanAdapter = new ZhongTi_MaintainPlan_Adapter(mContext, maintainList, R.layout.zhongti_item_maintain_plan_layout);
                recycler_view.setAdapter(maintainPlanAdapter);
            } else {
                if (mPresenter.getCurrentPage() == 1) {
                    maintainPlanAdapter.setData(maintainList);//每次重新加数据记得先把数据源给清掉了
                    maintainPlanAdapter.notifyDataSetChanged();
                } else {
                    maintainPlanAdapter.addAll(maintainList);
                }
            }

        } else {
            // An empty first page hides the list. An empty later page only means no more rows, so
            // the rows already shown stay.
            if (mPresenter.getCurrentPage() == 1) {
                recycler_view.setVisibility(View.GONE);
            }


        }
    }

    //获取到日期列表后打开日期选择
    @Override
    public void setPlanDateList(List<ZhongTi_PlanDate_Bean> planDateList) {
        this.planDateList = planDateList;

        // Only a null list counts as a failure. An empty list still opens the picker.
        if (planDateList != null) {
            Intent intent = new Intent(mContext, DateSelectActivity.class);
            Bundle bundle = new Bundle();
            // The cast works only if the presenter delivers an ArrayList whose elements are
            // Parcelable; otherwise it throws ClassCastException.
            bundle.putParcelableArrayList("planDateList", (ArrayList<? extends Parcelable>) planDateList);
            intent.putExtras(bundle);
            startActivityForResult(intent, dateRequest);
        } else {
            ToastUtils.showToast(mContext, "计划日期获取失败");
        }

    }

    private void CloseSmartRefresh() {
        // Page 1 means a refresh was in progress; any higher page means a load-more.
        if (mPresenter.getCurrentPage() == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a dateResult reply to dateRequest changes the date. A cancelled picker leaves the
        // current day unchanged.
        if (requestCode == dateRequest && resultCode == dateResult) {

            // The returned date must be in yyyy-MM-dd format, because setDateDisplay cuts it at
            // fixed positions.
            currentDate = data.getStringExtra("currentDate");
            L.e("aaaaaaaaa", "aaaaaaaaaaaaa" + currentDate);
            setDateDisplay();
            // autoRefresh runs the refresh listener, which resets to page 1 and fetches the newly
            // chosen day.
            smartRefreshLayout.autoRefresh();


        }
    }

}
