/*
 * Shows rescue-task statistics and a paged task list for a chosen date range and task status,
 * fetched from the server. Every fetch goes through requestStatisHelpPlanList.
 * SmartRefreshLayout's refresh and load-more callbacks call it, and autoRefresh (used by initData,
 * the status tabs and returning activities) fires the refresh callback. The shared fields page,
 * prePage, isRequest, repairStatus, startTime and endTime carry state between those callbacks, the
 * request and its response handler. initWidget must run before initData, because the listeners,
 * adapter and token it sets up are what the first autoRefresh relies on.
 */
package assistant.helpstatistics.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.base.WaterBaseFragment;
import assistant.bean.response.HelpStatiscBean;
import assistant.bean.response.TrapTaskListEntity;
import assistant.help.activity.HelpActivity;
import assistant.helpstatistics.adapter.HistoryStaticHelpAdapter;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.utils.NullUtil;
import assistant.widge.MyListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import http.HttpUrlPath;

import java.util.ArrayList;
import java.util.List;

import mvp.View.Activity.StatiscDateSelectActivity;

import utils.DateUtils;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

/**
 * 救援历史任务统计
 */
public class HistoryStaticHelpFragment extends WaterBaseFragment implements View.OnClickListener {


    private TextView tv_title1;
    private TextView tv_start;
    private TextView tv_end;
    private TextView tv_selectdate;
    private LinearLayout back_img;
    private SmartRefreshLayout smartRefreshLayout;
    private MyListView stati_recy;//任务列表
    private TextView tv_maintainSum;//已完成任务数
    private TextView tv_percent;//完成率
    private TextView tv_undone;//未完成数
    private TextView tv_done;//完成数
    private LinearLayout ll_undone;//已完成、未完成
    private LinearLayout ll_done;
    private TextView tv_jixiuText;
    private TextView tv_baifenhao;
    private TextView tv_wanchenglv;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String accessToken;
    private HistoryStaticHelpAdapter historyStaticHelpAdapter;
    private List<TrapTaskListEntity> trapTaskList;
    private NestedScrollView nested_scrollview;
    private View bg_alpha;
    /**
     * One-based page index sent as the "spage" value; a refresh resets it to 1, load-more raises
     * it before requesting, and failed requests step it back.
     */
    private int page = 1;
    /**
     * True from the start of a refresh or load-more until stopLoad; onClick checks it so a status
     * tab tap during a request is ignored.
     */
    private boolean isRequest;
    /**
     * Set only by a refresh. It is cleared on success and on the failure paths, where a nonzero
     * value means page should go back to it.
     */
    private int prePage;//刷新前的页码，请求失败时回退
    /**
     * A page with fewer entries than this is treated as the last one: for example 3 entries
     * disables load-more.
     */
    private final int MAX_PAGE = 5;
    private ImageView notask_img;
    private String startTime;
    private String endTime;
    /**
     * Sent as the "status" value; the tab handlers in onClick use "5" for unfinished and "1" for
     * finished.
     */
    private String repairStatus;//任务状态
    /**
     * Lets the automatic switch to the finished tab happen only once; the delayed runnable clears
     * it.
     */
    private boolean firstLoadCut = true;//首次加载切换

    @Override
    protected int getContentLayoutId() {
        return R.layout.zhongti_frag_statichelpplan;
    }

    @Override
    protected void initWidget(View contentView) {
        tv_title1 = (TextView) contentView.findViewById(R.id.tv_title1);
        tv_start = (TextView) contentView.findViewById(R.id.tv_start);
        tv_end = contentView.findViewById(R.id.tv_end);
        tv_selectdate = contentView.findViewById(R.id.tv_selectdate);
        back_img = contentView.findViewById(R.id.back_img);
        smartRefreshLayout = contentView.findViewById(R.id.smartRefreshLayout);
        stati_recy = contentView.findViewById(R.id.stati_recy);
        tv_maintainSum = contentView.findViewById(R.id.tv_maintainSum);
        tv_percent = contentView.findViewById(R.id.tv_percent);
        tv_undone = contentView.findViewById(R.id.tv_undone);
        tv_done = contentView.findViewById(R.id.tv_done);
        ll_undone = contentView.findViewById(R.id.ll_undone);
        ll_done = contentView.findViewById(R.id.ll_done);
        tv_jixiuText = contentView.findViewById(R.id.tv_jixiuText);
        tv_baifenhao = contentView.findViewById(R.id.tv_baifenhao);
        tv_wanchenglv = contentView.findViewById(R.id.tv_wanchenglv);
        nested_scrollview = contentView.findViewById(R.id.nested_scrollview);
        bg_alpha = contentView.findViewById(R.id.bg_alpha);
        notask_img = contentView.findViewById(R.id.notask_img);

        tv_selectdate.setOnClickListener(this);
        back_img.setOnClickListener(this);
        ll_undone.setOnClickListener(this);
        ll_done.setOnClickListener(this);

        // One asset font is shared by the title and all the summary numbers.
        Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/type1.TTF");
        tv_title1.setTypeface(typeface);
        tv_jixiuText.setTypeface(typeface);
        tv_maintainSum.setTypeface(typeface);
        tv_percent.setTypeface(typeface);
        tv_baifenhao.setTypeface(typeface);
        tv_wanchenglv.setTypeface(typeface);
        //日期赋值，默认起止日期
        startTime = DateUtils.getStartDate();
        endTime = DateUtils.getEndDate();
        // The substrings expect the year at offsets 0-4, the month at 5-7 and the day at 8-10. A
        // string shorter than 10 characters throws StringIndexOutOfBoundsException.
        tv_start.setText(startTime.substring(0, 4) + "年" + startTime.substring(5, 7) + "月" + startTime.substring(8, 10) + "日");
        tv_end.setText(endTime.substring(0, 4) + "年" + endTime.substring(5, 7) + "月" + endTime.substring(8, 10) + "日");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            //刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Saves the current page so a failed refresh can restore it, and re-enables
                // load-more, which an earlier last page may have turned off.
                isRequest = true;
                prePage = page;
                page = 1;
                refreshlayout.setEnableLoadMore(true);
                requestStatisHelpPlanList();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            //加载
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRequest = true;
                // The page is raised before the request; the failure handlers lower it again when
                // prePage is 0.
                page++;
                requestStatisHelpPlanList();
            }
        });
        repairStatus = "5";//默认任务状态
        sharedPreferencesHelper = new SharedPreferencesHelper(activity, "SharedPreferences_User");
        // The token is read once here and passed with every request; a missing preference yields
        // null.
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", (String) null);
        trapTaskList = new ArrayList<>();
        historyStaticHelpAdapter = new HistoryStaticHelpAdapter(activity, trapTaskList);
        stati_recy.setAdapter(historyStaticHelpAdapter);

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the overlay
        // just stays fully transparent.
        if (Build.VERSION.SDK_INT >= 23) {
            nested_scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The overlay fades in over the first 500 pixels of scroll: scrollY 250 gives
                    // alpha 0.5, and 500 or more is clamped to 1.
                    float alpha = scrollY / 500.0f;
                    if (alpha > 1.0f) {
                        alpha = 1.0f;
                    }
                    bg_alpha.setAlpha(alpha);
                }
            });
        } else {
            bg_alpha.setAlpha(0);
        }
        stati_recy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the task detail for the tapped row. Request code 1004 makes
                // onActivityResult refresh the list on return, whatever the result code.
                Intent intent = new Intent(getActivity(), HelpActivity.class);
                intent.putExtra("elevatorId", trapTaskList.get(position).getElevatorId());
                intent.putExtra("breakdownId", trapTaskList.get(position).getBreakdownId());
                intent.putExtra("enterFlag", 1);
                startActivityForResult(intent, 1004);
            }
        });


    }


    @Override
    protected void initData() {
        // autoRefresh fires the refresh listener, which sets page to 1 and performs the first
        // fetch.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_selectdate:
                Intent intent = new Intent(activity, StatiscDateSelectActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.back_img:
                activity.finish();
                break;
            case R.id.ll_undone://未完成
                // Changes the status only when no request is running, so the list is not reloaded
                // under a pending response.
                if (!isRequest) {
                    repairStatus = "5";
                    smartRefreshLayout.autoRefresh();
                }
                break;
            case R.id.ll_done://已完成
                if (!isRequest) {
                    repairStatus = "1";
                    smartRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The date picker reports a new range only with result code 1; other results keep the
        // current dates.
        if (requestCode == 2 && resultCode == 1) {
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            tv_start.setText(startTime.substring(0, 4) + "年" + startTime.substring(5, 7) + "月" + startTime.substring(8, 10) + "日");
            tv_end.setText(endTime.substring(0, 4) + "年" + endTime.substring(5, 7) + "月" + endTime.substring(8, 10) + "日");
            smartRefreshLayout.autoRefresh();
        }
        if (requestCode == 1004) {
            smartRefreshLayout.autoRefresh();
        }
    }

    private void requestStatisHelpPlanList() {
        // These parameter names pair by position with the values passed to requestWeb at the end
        // (startTime, endTime, repairStatus, page), so both orders must match.
        List<String> params = new ArrayList<>();
        params.add("startTime");
        params.add("endTime");
        params.add("status");
        params.add("spage");


        RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object response) {
                // stopLoad runs before any page rollback, because it uses the current page to
                // decide between finishing a refresh and finishing a load-more.
                stopLoad();
                HelpStatiscBean helpStatiscBean = (HelpStatiscBean) response;
                if (helpStatiscBean.getResultCode().equals("1")) {
                    prePage = 0;
                    tv_maintainSum.setText(helpStatiscBean.getData().getCompleteNum() + "");//已完成任务数
                    // The completion rate is complete / (complete + terminate) * 100, truncated by
                    // the int cast. For 3 complete and 1 terminated it shows 75; when both are 0
                    // the double division gives NaN, which the cast turns into 0.
                    tv_percent.setText((int) ((double) helpStatiscBean.getData().getCompleteNum() / (helpStatiscBean.getData().getCompleteNum() +
                            (double) helpStatiscBean.getData().getTerminateNum()) * 100) + "");//完成率
                    tv_undone.setText(helpStatiscBean.getData().getTerminateNum() + "");//未完成
                    tv_done.setText(helpStatiscBean.getData().getCompleteNum() + "");//已完成
                    // Page 1 replaces the list contents; later pages append to them.
                    if (page == 1) {//第一页
                        trapTaskList.clear();
                    }

                    List<TrapTaskListEntity> mlistEntity = helpStatiscBean.getData().getTrapTaskList();
                    if (!NullUtil.isListEmpty(mlistEntity)) {
                        // A short page is the last one, so load-more is switched off. The toast
                        // appears only for pages after the first.
                        if (mlistEntity.size() < MAX_PAGE) {
                            if (page > 1) {
                                ToastUtils.showToast(activity, "已经加载到底了");
                            }
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                        trapTaskList.addAll(mlistEntity);
                        historyStaticHelpAdapter.notifyDataSetChanged();
                        notask_img.setVisibility(View.GONE);
                        stati_recy.setVisibility(View.VISIBLE);
                    } else {
                        // An empty later page ends paging but keeps the rows already shown.
                        if (page > 1) {
                            ToastUtils.showToast(activity, "已经加载到底了");
                            smartRefreshLayout.setEnableLoadMore(false);
                            notask_img.setVisibility(View.GONE);
                            stati_recy.setVisibility(View.VISIBLE);
                        } else if (page == 1) {
                            // An empty first page hides the list and shows the no-task image.
                            notask_img.setVisibility(View.VISIBLE);
                            stati_recy.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    }
                    //首次加载无未完成任务时，自动切换到已完成
                    if (helpStatiscBean.getData().getTerminateNum() == 0 && helpStatiscBean.getData().getCompleteNum() != 0
                            && repairStatus.equals("5") && firstLoadCut) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                firstLoadCut = false;
                                ll_done.performClick();
                            }
                        }, 1000);
                    }
                } else if (helpStatiscBean.getResultCode().equals("2")) {
                    // Result code "2" opens MainActivity with flag 1 and leaves page as it is.
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("flag", 1);
                    activity.startActivity(intent);
                } else {
                    // Any other result code shows the server's reason and undoes the page change
                    // made for this request.
                    ToastUtils.showToast(activity, helpStatiscBean.getReason());
                    //请求失败，回退页码
                    if (prePage != 0) {
                        page = prePage;
                        prePage = 0;
                    } else {
                        // For a failed load-more that moved page from 2 to 3, this returns it to
                        // 2, so the next load-more asks for page 3 again.
                        page--;
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // A transport failure rolls the page back the same way a rejected result does.
                ToastUtils.showToast(activity, "请检查您的网络");
                stopLoad();
                if (prePage != 0) {
                    page = prePage;
                    prePage = 0;
                } else {
                    page--;
                }
            }
        });
        // The fetch uses the fields as they are at this moment, so changes to dates, status or
        // page must be made before calling.
        requestWebInfo.requestWeb(HttpUrlPath.URL_FIND_TRAP_TASK_LIST, accessToken, HelpStatiscBean.class, params, startTime, endTime, repairStatus, page + "");
    }

    /**
     * Clears isRequest and stops the indicator that started the request: page 1 means a refresh,
     * any higher page means a load-more.
     */
    private void stopLoad() {
        isRequest = false;
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }

    }
}
