/*
 * Shows a paged list of repair tasks, filtered by a task status passed in through the fragment
 * arguments. It follows the same cycle as the maintenance list: refresh sets the presenter's page
 * to 1, and load-more increments it before requesting. The result callback reads that page back to
 * close the right animation and to decide whether to replace or append rows. Each result also
 * broadcasts two counts on the default EventBus, and every resume triggers a fresh refresh.
 */
package mvp.View.Fragment;

import adapter.ZhongTi_RepairTask_Adapter;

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

import mvp.Contract.Fragment.ZhongTi_TodayTaskRepairFragment_Contract;
import mvp.Model.EventBusBean.ZhongTi_TaskNumber_EventBus;
import mvp.Model.ResponseBean.ZhongTi_RepairDetail_Bean;
import mvp.Presenter.Fragment.ZhongTi_TodayTaskRepairFragment_Presenter;

import org.greenrobot.eventbus.EventBus;

public class ZhongTi_TodayTaskRepairFragment_View extends BaseFragment<ZhongTi_TodayTaskRepairFragment_Contract.View, ZhongTi_TodayTaskRepairFragment_Presenter>
        implements ZhongTi_TodayTaskRepairFragment_Contract.View{
    public static final String NOT_COMPLETE="not_complete";
    public static final String COMPLETE="complete";

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recycler_view;
    private ImageView empty_layout;
    private ZhongTi_RepairTask_Adapter repairTaskAdapter;

    /**
     * Passed as-is to each repair list request; it stays null if no arguments bundle was supplied.
     */
    private String taskStatus;

    /**
     * Puts the status into the arguments so getBundleValue can restore it.
     */
    public static Fragment newInstance(String taskStatus){
        ZhongTi_TodayTaskRepairFragment_View fragment=new ZhongTi_TodayTaskRepairFragment_View();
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
        // Inflates the same layout resource as the maintenance task list, so initView depends on
        // that layout containing these three ids.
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
                // Resetting the page first matters: setTaskRepairList treats page 1 as a full
                // replacement of the rows.
                mPresenter.setCurrentPage(1);
                mPresenter.requestTaskRepairList(taskStatus);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: if two pages are already loaded, the page becomes 3 and the rows
                // returned for it are appended.
                mPresenter.setCurrentPage(mPresenter.getCurrentPage()+1);
                mPresenter.requestTaskRepairList(taskStatus);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public ZhongTi_TodayTaskRepairFragment_Presenter initPresenter() {
        return new ZhongTi_TodayTaskRepairFragment_Presenter();
    }

    @Override
    public void setTaskRepairList(List<ZhongTi_RepairDetail_Bean> list,int daiquedoing,int workdoing) {
        CloseSmartRefresh();
        // Sent before the empty check, so the two counts are broadcast even when no rows come
        // back.
        EventBus.getDefault().post(new ZhongTi_TaskNumber_EventBus(daiquedoing,workdoing));
        if(list!=null&&list.size()>0){
            recycler_view.setVisibility(View.VISIBLE);
            // The adapter is built from the first non-empty result. After that, page 1 swaps in
            // the new list with setData, and higher pages add rows with addAll.
            if(repairTaskAdapter==null){
                repairTaskAdapter=new ZhongTi_RepairTask_Adapter(mContext,list,R.layout.zhongti_item_task_repair_layout);
                recycler_view.setAdapter(repairTaskAdapter);
            }else {
                if(mPresenter.getCurrentPage()==1){
                    repairTaskAdapter.setData(list);
                    repairTaskAdapter.notifyDataSetChanged();
                }else {
                    repairTaskAdapter.addAll(list);
                }
            }

        }else {
            // Only an empty first page hides the list; an empty later page keeps the earlier rows
            // visible.
            if(mPresenter.getCurrentPage()==1){
                recycler_view.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a refresh, so the list is reloaded from page 1 whenever the fragment
        // comes back into view.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 关闭SmartRefresh
     */
    private void CloseSmartRefresh() {
        // Picks the animation to close from the current page: page 1 belongs to a refresh, and
        // higher pages belong to load-more.
        if (mPresenter.getCurrentPage() == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

}
