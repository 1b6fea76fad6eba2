/*
 * Shows repair-task statistics over a date range: a total, a completion percentage and a paged
 * list that switches between unfinished and finished tasks. Data is asked for through the
 * presenter's requestStatisRepairPlanList with the token, start and end dates, status and page,
 * and comes back through setNoPlanList, addNoPlanList and setNum. Most changes of filter call
 * smartRefreshLayout.autoRefresh, whose refresh listener resets page to 1 and requests again,
 * while load-more increments page first. The shared page field also tells CloseSmartRefresh which
 * spinner to stop, and a status button is disabled until the next list arrives.
 */
package mvp.View.Fragment;

import adapter.ZhongTi_RepairTask_Adapter;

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

import mvp.Contract.Fragment.ZhongTi_StaticRepairplanFragment_Contract;
import mvp.Model.ResponseBean.ZhongTi_HistoryRepairPlan_BaseBean;
import mvp.Model.ResponseBean.ZhongTi_RepairDetail_Bean;
import mvp.Presenter.Fragment.ZhongTi_StatiscRepairPlanFragment_Presenter;
import mvp.View.Activity.StatiscDateSelectActivity;

import utils.DateUtils;
import utils.SharedPreferencesHelper;

public class ZhongTi_HistoryStaticRepairFragment_View extends BaseFragment<ZhongTi_StaticRepairplanFragment_Contract.View, ZhongTi_StatiscRepairPlanFragment_Presenter> implements ZhongTi_StaticRepairplanFragment_Contract.View {

    @BindView(R.id.tv_selectdate)
    TextView tv_selectdate;

    @BindView(R.id.tv_start)
    TextView tv_start;

    @BindView(R.id.tv_end)
    TextView tv_end;

    @BindView(R.id.tv_maintainSum)
    TextView tv_maintainSum;

    @BindView(R.id.tv_percent)
    TextView tv_percent;

    @BindView(R.id.tv_undone)
    TextView tv_undone;

    @BindView(R.id.ll_undone)
    LinearLayout ll_undone;

    @BindView(R.id.tv_done)
    TextView tv_done;

    @BindView(R.id.ll_done)
    LinearLayout ll_done;

    @BindView(R.id.stati_recy)
    RecyclerView stati_recy;

    private String accessToken;


    /**
     * Status sent with each request: noDone and onResume set "0" for the unfinished list, and
     * haveDone sets "1" for the finished one.
     */
    private String matainStatus = "0";

    /**
     * One-based page number, shared by refresh (reset to 1), load-more (incremented) and
     * CloseSmartRefresh.
     */
    private int page =  1;

    /**
     * Start and end of the range, expected to be at least ten characters shaped yyyy-MM-dd,
     * because the labels are cut from fixed offsets.
     */
    private  String startTime;

    private  String endTime;




    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.notask_img)
    ImageView notask_img;

    private ZhongTi_RepairTask_Adapter noDoneAdapter;

    /**
     * Replaced by each first-page result in setNoPlanList; later pages are appended through the
     * adapter instead.
     */
    private List<ZhongTi_RepairDetail_Bean> repairList = new ArrayList<>();


    private SharedPreferencesHelper dateSharedPreferencesHelper;


    //顶部view;

    @BindView(R.id.tv_title1)
    TextView tv_title1;

    @BindView(R.id.tv_jixiuText)
    TextView tv_jixiuText;

    @BindView(R.id.tv_baifenhao)
    TextView tv_baifenhao;

    @BindView(R.id.tv_wanchenglv)
    TextView tv_wanchenglv;



    /**
     * Looked up by id in initView rather than bound, and used only by the scroll listener that
     * fades the top bar.
     */
    private NestedScrollView nested_scrollview;

    private RelativeLayout appbar_layout;







    public static ZhongTi_HistoryStaticRepairFragment_View newInstance() {
        ZhongTi_HistoryStaticRepairFragment_View staticRepairFragment_view = new ZhongTi_HistoryStaticRepairFragment_View();
        return staticRepairFragment_view;
    }


    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zhongti_frag_staticrepairplan, null);
    }


    @Override
    protected void initView(View view) {
        stati_recy.setLayoutManager(new LinearLayoutManager(mContext));
        smartRefreshLayout.autoRefresh();

        nested_scrollview=(NestedScrollView)view.findViewById(R.id.nested_scrollview);

        appbar_layout=(RelativeLayout) view.findViewById(R.id.appbar_layout);


    }

    @Override
    public void onStart() {
        super.onStart();
        initImmersionBar(R.color.transparent, false);
    }



    /**
     * 有更新,改变后已完成,未完成按钮,切换列表
     */
    @Override
    public void onResume() {
        // Leaving ll_done unclickable until setNoPlanList or addNoPlanList turns it back on stops
        // a second status switch while this reload is pending.
        ll_done.setClickable(false);
        matainStatus = "0";
        page = 1;
        smartRefreshLayout.autoRefresh();
        super.onResume();
    }





    @Override
    protected void init() {
        // Without a saved token nothing below runs: no fonts, no dates, no adapter and no first
        // request.
        accessToken = (String) new SharedPreferencesHelper(getActivity(), "SharedPreferences_User").getSharedPreference("accessToken", null);
        if(TextUtils.isEmpty(accessToken)){
            return;
        }


        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");

        tv_title1.setTypeface(typeface);

        tv_jixiuText.setTypeface(typeface);


        tv_maintainSum.setTypeface(typeface);

        tv_percent.setTypeface(typeface);

        tv_baifenhao.setTypeface(typeface);

        tv_wanchenglv.setTypeface(typeface);


        smartRefreshLayout.setEnableFooterTranslationContent(false);

        smartRefreshLayout.autoRefresh();

        stati_recy.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Writing the default range under dateIn and dateOut keeps the values available to other
        // screens that read "SharedPreferences_Date".
        dateSharedPreferencesHelper=new SharedPreferencesHelper(getActivity(),"SharedPreferences_Date");

        startTime = DateUtils.getStartDate();
        endTime = DateUtils.getEndDate();

        dateSharedPreferencesHelper.put("dateIn",startTime);
        dateSharedPreferencesHelper.put("dateOut",endTime);

        // For a value shaped yyyy-MM-dd, characters 0–3, 5–6 and 8–9 give year, month and day,
        // joined with 年, 月 and 日.
        tv_start.setText( startTime.substring(0, 4) + "年" + startTime.substring(5, 7) + "月" + startTime.substring(8, 10) + "日");
        tv_end.setText(endTime.substring(0, 4) + "年" + endTime.substring(5, 7) + "月" + endTime.substring(8, 10) + "日");

        // The adapter starts with the empty repairList, and its rows are filled later by setData
        // or addAll.
        noDoneAdapter = new ZhongTi_RepairTask_Adapter(mContext, repairList,R.layout.zhongti_item_task_repair_layout);

        mPresenter.requestStatisRepairPlanList(accessToken, startTime, endTime, matainStatus, page);

        stati_recy.setAdapter(noDoneAdapter);

    }


    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onClickListener() {


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again from the first page, so autoRefresh after a status
                // or date change reloads with the new filter.
                page = 1;
                mPresenter.requestStatisRepairPlanList(accessToken, startTime, endTime, matainStatus, page);
            }

        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so CloseSmartRefresh sees a value above
                // 1 and stops the load-more footer.
                page++;
                mPresenter.requestStatisRepairPlanList(accessToken, startTime, endTime, matainStatus, page);
            }

        });



        nested_scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bar goes from fully transparent at the top to fully opaque at 1000 pixels of
                // scroll; in between, alpha rises linearly, so a scroll of 500 gives alpha 127.
                if (scrollY == 0) {
                    appbar_layout.setBackgroundColor(Color.argb((int) 0, 40, 113, 230));
                } else if (scrollY >= 1000) {
                    appbar_layout.setBackgroundColor(Color.argb((int) 255, 40, 113, 230));
                } else {
                    appbar_layout.setBackgroundColor(changeAlpha(Color.parseColor("#2871e6"), Math.abs(scrollY * 1.0f) / 1000));
                }

            }
        });

    }

    /**
     * Keeps the colour's RGB and scales its alpha by fraction, truncating: with alpha 255 and
     * fraction 0.5, 127.5 becomes 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }



    @Override
    public ZhongTi_StatiscRepairPlanFragment_Presenter initPresenter() {
        return new ZhongTi_StatiscRepairPlanFragment_Presenter();
    }


    @OnClick(R.id.tv_selectdate)
    public void selectDate(){

        Intent intent = new Intent(mContext, StatiscDateSelectActivity.class);
        // Request code 2 is the one onActivityResult checks to take the chosen dates.
        startActivityForResult(intent, 2);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 from the date picker is accepted; the new dates come from the
        // startTime and endTime extras and replace the range used by later requests.
        if(requestCode==2&&resultCode==1){
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            tv_start.setText( startTime.substring(0, 4) + "年" + startTime.substring(5, 7) + "月" + startTime.substring(8, 10) + "日");
            tv_end.setText( endTime.substring(0, 4) + "年" + endTime.substring(5, 7) + "月" + endTime.substring(8, 10) + "日");
            smartRefreshLayout.autoRefresh();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void CloseSmartRefresh(){
        // Page 1 means the pending request came from a refresh, and any higher page means it came
        // from load-more, so the matching indicator is finished.
        if(page == 1){
            smartRefreshLayout.finishRefresh();
        }else{
            smartRefreshLayout.finishLoadMore();
        }
    }


    //未完成
    @OnClick(R.id.ll_undone)
    public void noDone() {
        ll_done.setClickable(false);
        matainStatus = "0";
        smartRefreshLayout.autoRefresh();
    }


    @OnClick(R.id.back_img)
    public void back(){
        mContext.finish();
    }




    //已完成
    @OnClick(R.id.ll_done)
    public void haveDone() {
        // The opposite button stays disabled until the finished list arrives and re-enables both.
        ll_undone.setClickable(false);
        matainStatus = "1";
        smartRefreshLayout.autoRefresh();

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void setNoPlanList(List<ZhongTi_RepairDetail_Bean> repairList) {

        CloseSmartRefresh();

        // An empty result hides the list and shows notask_img, and the adapter keeps its previous
        // rows.
        this.repairList = repairList;
        ll_undone.setClickable(true);
        ll_done.setClickable(true);

        if(repairList.size()==0){
            stati_recy.setVisibility(View.GONE);
            notask_img.setVisibility(View.VISIBLE);
        }else {
            notask_img.setVisibility(View.GONE);
            stati_recy.setVisibility(View.VISIBLE);

            noDoneAdapter.setData(repairList);
            noDoneAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void addNoPlanList(List<ZhongTi_RepairDetail_Bean> repairList) {
        CloseSmartRefresh();
        ll_undone.setClickable(true);
        ll_done.setClickable(true);
        // Appends the next page to the rows already shown; an empty page adds nothing.
        noDoneAdapter.addAll(repairList);
    }

    @Override
    public void setNum(ZhongTi_HistoryRepairPlan_BaseBean planNum) {
        if (null == planNum) {
            return;
        }
        // Both counts arrive as strings, and a non-numeric one throws NumberFormatException here.
        int notask_num = Integer.valueOf(planNum.getRepairNum());
        int done_num = Integer.valueOf(planNum.getRepairLogNum());
        int maintainSum = notask_num + done_num;
        tv_maintainSum.setText("" + maintainSum);
        tv_undone.setText(planNum.getRepairNum());
        tv_done.setText(planNum.getRepairLogNum());

        if (0 != maintainSum) {
            // Integer division truncates: 2 finished of 3 in total gives 200 / 3 = 66.
            int percent = done_num * 100 / maintainSum;
            tv_percent.setText("" + percent);
        } else {
            // A total of zero would divide by zero, so the percentage is shown as 0.
            tv_percent.setText("0");
        }
    }





}
