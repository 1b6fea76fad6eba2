/*
 * Shows one paged tab of maintenance records waiting for, or already given, safety-officer
 * confirmation, loaded from URL_GET_MAINTAIN_LIST. Pull-to-refresh and load-more both go through
 * requestWeb, which changes page first. The response callback then fills the list that is shared
 * with the adapter, or rolls page back through stopLoadAndRollBack. The tab's type comes from the
 * fragment arguments and flag comes from the host SaferMaintainConfirmActivity. The unconfirmed
 * tab also pushes the finished and unfinished counts back to the host.
 */
package assistant.saferconfirm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import assistant.base.WaterBaseFragment;
import assistant.saferconfirm.activity.SaferMaintainConfirmActivity;
import assistant.saferconfirm.activity.SaferMaintainConfirmDetailActivity;
import assistant.saferconfirm.adapter.SaferMaintainConfirmAdapter;
import assistant.utils.NullUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_MaintainList_BaseBean;
import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;

import utils.ToastUtils;

public class SaferMaintainConfirmFragment extends WaterBaseFragment {

    private SmartRefreshLayout smartRefreshLayout;
    /**
     * page is the page that was last requested. prePage holds the page in use before a refresh, so
     * a failed refresh can restore it; 0 means nothing is saved.
     */
    private int page = 1, prePage;
    private ListView listView;
    /**
     * The same list object is handed to the adapter, so clearing or adding to it here plus
     * notifyDataSetChanged is how rows change.
     */
    private List<ZhongTi_MaintainList_Bean> list;
    private SaferMaintainConfirmAdapter mAdapter;
    private int flag; //flag=0,进入今日保养，　flag=1进入所有保养
    private int type;  //PendingTab传递0，AlreadyTab传递非0
    private SaferMaintainConfirmActivity activity;

    @Override
    protected void initWidget(View view) {
        listView = (ListView) view.findViewById(R.id.listView);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        list = new ArrayList<>();
        mAdapter = new SaferMaintainConfirmAdapter(getActivity(), list);
        listView.setAdapter(mAdapter);
        // The cast means this fragment must be hosted by SaferMaintainConfirmActivity; flag is
        // read once here and not updated later.
        activity = (SaferMaintainConfirmActivity) getActivity();
        if (activity != null) {
            flag = activity.getFlag();
        }
        type = getArguments().getInt("type", 0);
        // Set before the first request so the adapter draws rows in the right form for this tab.
        mAdapter.setType(type);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // prePage is saved before page is reset, so a failed refresh can return to the
                // page that was loaded. Load-more is enabled again because reaching the last page
                // turns it off.
                prePage = page;
                page = 1;
                refreshlayout.setEnableLoadMore(true);
                requestWeb();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request. If the request fails, stopLoadAndRollBack
                // lowers it again, for example from 3 back to 2.
                page += 1;
                requestWeb();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, SaferMaintainConfirmDetailActivity.class);
                // The detail screen is started from the host activity with request code 1001, so
                // the result goes to the activity's onActivityResult, not to this fragment.
                intent.putExtra("planId",Long.parseLong(list.get(position).getPlanId()));
                intent.putExtra("isSure",type);
                intent.putExtra("enterFlag",1);
                activity.startActivityForResult(intent,1001);
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh runs the refresh listener, so the first load goes through the same page
        // reset as a pull. On that first call prePage becomes 1, so if it fails page goes back to
        // 1, not 0.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 如果是flag==0传当天的开始时间和结束时间
     */
    private void requestWeb() {
        RequestParam param = new RequestParam();
        // In today mode the same yyyy-MM-dd string of the device's current date is sent as both
        // startTime and endTime. In any other mode no date range is sent.
        if (flag == 0) {  //flag=0,进入今日保养，　flag=1进入所有保养
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            @SuppressLint("SimpleDateFormat") String dateString = sdf.format(new Date());
            param.addParameter("startTime", dateString);
            param.addParameter("endTime", dateString);
        }
        param.addParameter("spage", page + "");
        if (type == 0) {
            param.addParameter("maintainStatus", 5);
        } else {
            param.addParameter("maintainStatus", 6); //6已完成  5未确认
        }
        param.addParameter("userType", 2);
        HttpUtils.getInstance(getActivity()).getRequest(HttpUrlPath.URL_GET_MAINTAIN_LIST, param,
                new OnResultObjectCallBack<ZhongTi_MaintainList_BaseBean>(getActivity()) {

                    @Override
                    public void onSuccess(boolean success, int code, String message,
                                          Object o, ZhongTi_MaintainList_BaseBean maintainList_baseBean) {
                        // A response counts only when success is true and a body came back.
                        // Anything else is handled like a network failure and rolls page back.
                        if (success && maintainList_baseBean != null) {
                            // stopLoad runs before anything changes page, because it uses the page
                            // of this request to pick finishRefresh or finishLoadMore.
                            stopLoad();
                            // Clears the value saved by refresh, so a later load-more failure
                            // steps back one page instead of jumping to an old page.
                            prePage = 0;
                            if (page == 1) {
                                list.clear();
                            }
                            List<ZhongTi_MaintainList_Bean> listTemp =
                                    maintainList_baseBean.getMaintainList();
                            if (!NullUtil.isListEmpty(listTemp)) {
                                // A batch of fewer than 5 items is taken as the last page, and
                                // load-more is turned off. For example, page 3 returning 2 items
                                // shows the end toast and adds the 2 items. Page 1 returning 2
                                // items turns load-more off without a toast.
                                if (listTemp.size() < 5) {
                                    if (page > 1) {
                                        ToastUtils.showToast(getActivity(), "已经加载到底了");
                                    }
                                    smartRefreshLayout.setEnableLoadMore(false);
                                }
                                list.addAll(listTemp);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty later page only shows the end toast and stops
                                // load-more. page stays at the empty page number, and the next
                                // refresh resets it. An empty first page redraws the list, which
                                // was cleared above.
                                if (page > 1) {
                                    ToastUtils.showToast(getActivity(), "已经加载到底了");
                                    smartRefreshLayout.setEnableLoadMore(false);
                                } else if (page == 1) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            // Only the unconfirmed tab updates the tab counts, so the two tabs do
                            // not both write them. When some records are finished and none are
                            // left unfinished, the host's cutTwo is called.
                            if (activity != null && type == 0) {
                                activity.setTabNum(maintainList_baseBean.getFinishNum(),
                                        maintainList_baseBean.getUnFinishNum());
                                if (maintainList_baseBean.getFinishNum() != 0 && maintainList_baseBean.getUnFinishNum() == 0) {
                                    activity.cutTwo();
                                }
                            }
                        } else {
                            stopLoadAndRollBack();
                        }
                    }

                    @Override
                    public void onFailure(Object o, Exception error) {
                        ToastUtils.showToast(getActivity(), "请检查您的网络");
                        stopLoadAndRollBack();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Picks which loading indicator to close from the current page: page 1 means a refresh is
     * running, and any higher page means a load-more is running.
     */
    private void stopLoad() {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends a failed request. If a refresh saved prePage, go back to that page and clear the saved
     * value. Otherwise undo the increment. Example: a refresh from page 3 fails, so page becomes 3
     * again and prePage becomes 0.
     */
    private void stopLoadAndRollBack() {
        // The indicator is closed before page is changed. Otherwise a failed load-more from page 2
        // would set page to 1 first and close the refresh indicator instead.
        stopLoad();
        if (prePage != 0) {
            page = prePage;
            prePage = 0;
        } else {
            page -= 1;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_safer_maintain_confirm;
    }

    /**
     * Lets the host re-run the full refresh path, resetting to page 1, for example after the
     * detail screen returns.
     */
    public void refresh() {
        smartRefreshLayout.autoRefresh();
    }

}
