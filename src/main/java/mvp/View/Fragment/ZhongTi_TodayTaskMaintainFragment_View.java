/*
 * Shows a paged list of maintenance tasks, filtered by a task status passed in through the
 * fragment arguments. Pull-down resets the presenter's page to 1, and pull-up advances it by one,
 * before each request. The presenter's current page is shared state that the view reads back when
 * the result arrives in setMaintainList. That callback closes the matching refresh or load-more
 * animation, broadcasts two counts on the default EventBus, and then replaces, appends or hides
 * the rows depending on the page. The list is also refreshed again on each resume.
 */
package mvp.View.Fragment;

import adapter.ZhongTi_MaintainPlan_Adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import base.BaseFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import java.util.List;

import mvp.Contract.Fragment.ZhongTi_TodayTaskMaintainFragment_Contract;
import mvp.Model.EventBusBean.ZhongTi_TaskNumber_EventBus;
import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;
import mvp.Presenter.Fragment.ZhongTi_TodayTaskMaintainFragment_Presenter;

import org.greenrobot.eventbus.EventBus;

public class ZhongTi_TodayTaskMaintainFragment_View extends BaseFragment<ZhongTi_TodayTaskMaintainFragment_Contract.View, ZhongTi_TodayTaskMaintainFragment_Presenter>
        implements ZhongTi_TodayTaskMaintainFragment_Contract.View{
    public static final String NOT_COMPLETE="not_complete";
    public static final String COMPLETE="complete";

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recycler_view;
    private ImageView empty_layout;
    private ZhongTi_MaintainPlan_Adapter maintainPlanAdapter;

    /**
     * Forwarded unchanged to every list request; it stays null when the fragment has no arguments.
     */
    private String taskStatus;

    /**
     * Stores the status in the arguments bundle so that it comes back through getBundleValue.
     */
    public static Fragment newInstance(String taskStatus){
        ZhongTi_TodayTaskMaintainFragment_View fragment=new ZhongTi_TodayTaskMaintainFragment_View();
        Bundle bundle=new Bundle();
        bundle.putString("taskStatus",taskStatus);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        if(bundle!=null){
            taskStatus=bundle.getString("taskStatus");
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zhongti_fra_today_task_maintain_layout,null);
    }

    @Override
    protected void initView(View view) {
        smartRefreshLayout=view.findViewById(R.id.smartRefreshLayout);
        recycler_view=view.findViewById(R.id.recycler_view);
        empty_layout=view.findViewById(R.id.empty_layout);
    }

    @Override
    protected void init() {
        recycler_view.setLayoutManager(new LinearLayoutManager(mContext));
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onClickListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page must be set before the request, because setMaintainList and
                // CloseSmartRefresh read it back to decide between replacing and appending.
                mPresenter.setCurrentPage(1);
                mPresenter.requestTaskMaintainList(taskStatus);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after a refresh the page is 1, so this requests page 2, and that result
                // is then appended to the rows already shown.
                mPresenter.setCurrentPage(mPresenter.getCurrentPage()+1);
                mPresenter.requestTaskMaintainList(taskStatus);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public ZhongTi_TodayTaskMaintainFragment_Presenter initPresenter() {
        return new ZhongTi_TodayTaskMaintainFragment_Presenter();
    }

    @Override
    public void setMaintainList(List<ZhongTi_MaintainList_Bean> list,int countGD,int countYQ) {
        CloseSmartRefresh();
        // Posted for every result, empty or not, so listeners receive the two counts even when the
        // list is hidden.
        EventBus.getDefault().post(new ZhongTi_TaskNumber_EventBus(countGD,countYQ));
        if(list!=null&&list.size()>0){
            recycler_view.setVisibility(View.VISIBLE);
            // The first non-empty result creates the adapter with that list. Later results go
            // through setData on page 1 or through addAll on higher pages.
            if(maintainPlanAdapter==null){
                maintainPlanAdapter=new ZhongTi_MaintainPlan_Adapter(mContext,list,R.layout.zhongti_item_maintain_plan_layout);
                recycler_view.setAdapter(maintainPlanAdapter);
            }else {
                if(mPresenter.getCurrentPage()==1){
                    maintainPlanAdapter.setData(list);
                    maintainPlanAdapter.notifyDataSetChanged();
                }else {
                    maintainPlanAdapter.addAll(list);
                }
            }

        }else {
            // An empty first page hides the list, while an empty later page leaves the rows
            // already shown untouched.
            if(mPresenter.getCurrentPage()==1){
                recycler_view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 关闭SmartRefresh
     */
    private void CloseSmartRefresh() {
        // Uses the page to tell which gesture started the request: page 1 means a refresh, and any
        // higher page means a load-more.
        if (mPresenter.getCurrentPage() == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Triggers the refresh listener each time the fragment resumes, so the list reloads from
        // page 1 in addition to the autoRefresh in init.
        smartRefreshLayout.autoRefresh();
    }

}
