/*
 * Shows one page type of repair records, pending (type 0) or confirmed (type 1), fetched page by
 * page from the confirmation list endpoint. SmartRefreshLayout drives loading: a refresh resets
 * page to 1, load more increments it, and both call requestWeb. The requestWeb callback replaces
 * or appends rows, disables load more on a short page, and rolls page back on failure. initData
 * and refresh both start a load through autoRefresh; the host activity calls refresh after a
 * detail screen returns. The host must be RepairConfirmListActivity because getActivity is cast to
 * it.
 */
package assistant.repair.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import assistant.base.WaterBaseFragment;
import assistant.bean.response.RepairBean;
import assistant.bean.response.RepairEntity;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.repair.activity.RepairActivity;
import assistant.repair.activity.RepairConfirmListActivity;
import assistant.repair.adapter.RepairConfirmListAdapter;
import assistant.utils.NullUtil;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import http.HttpUrlPath;

import java.util.ArrayList;
import java.util.List;

import utils.SharedPreferencesHelper;
import utils.ToastUtils;

public class RepairConfirmListFragment extends WaterBaseFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private ListView listView;
    private List<RepairEntity> list;
    private RepairConfirmListAdapter mAdapter;
    /**
     * The page to request next; it is 1-based and always points to the page currently being
     * loaded.
     */
    private int page = 1;
    /**
     * Page number saved before a refresh so a failed refresh can restore it; 0 means no restore is
     * pending.
     */
    private int prePage;
    private RepairConfirmListActivity activity;
    private int type; //0代表未确认，1代表已确认
    //SP操作
    private SharedPreferencesHelper sharedPreferencesHelper;
    private String accessToken;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_safer_repair_confirm;
    }

    @Override
    protected void initWidget(View parentView) {
        listView = (ListView) parentView.findViewById(R.id.listView);
        smartRefreshLayout = (SmartRefreshLayout) parentView.findViewById(R.id.smartRefreshLayout);
        list = new ArrayList<>();
        mAdapter = new RepairConfirmListAdapter(getActivity(), list);
        listView.setAdapter(mAdapter);
        activity = (RepairConfirmListActivity) getActivity();
        // getArguments must be non-null; the host activity sets "type" on every fragment it
        // creates.
        type = getArguments().getInt("type", 0);    //type=0,为第一页未确认，type=1,为第二页已确认
        mAdapter.setType(type);
        //添加监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // For example, a refresh while on page 3 saves 3 here and requests page 1. On
                // failure page returns to 3, and on success prePage is cleared to 0.
                prePage = page;
                page = 1;
                // Re-enables load more because an earlier short page may have disabled it.
                refreshlayout.setEnableLoadMore(true);
                requestWeb();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; a failed or rejected response rolls it back with
                // page--.
                page++;
                requestWeb();
            }
        });
        //添加监听
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, RepairActivity.class);
                // The cast stores the extra as a long.
                intent.putExtra("faultId", (long) list.get(position).getBreakdownId());
                intent.putExtra("enterFlag", 1);
                // Started from the activity so the result reaches its onActivityResult with
                // JUMP_TO_DETAIL.
                activity.startActivityForResult(intent, RepairConfirmListActivity.JUMP_TO_DETAIL);
            }
        });
        //SP操作
        sharedPreferencesHelper = new SharedPreferencesHelper(activity, "SharedPreferences_User");
        // Read once at init and null if nothing is stored; later requests reuse this value.
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
    }

    @Override
    protected void initData() {
        smartRefreshLayout.autoRefresh();
    }

    //请求确认列表
    private void requestWeb() {
        final List<String> keys = new ArrayList<>();
        keys.add("spage");
        keys.add("status");
        keys.add("faultType");
        String status;
        // Type 0 requests status "6" and any other type requests status "1".
        if (type == 0) {
            status = "6";
        } else {
            status = "1";
        }
        RequestWebInfo info = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                RepairBean bean = (RepairBean) responseObj;
                String response = RequestWebInfo.jsonInfo;
                // Result code "1" is success, "2" opens MainActivity with flag 1, and any other
                // code shows the reason and rolls page back.
                if (bean.getResultCode().equals("1")) {
                    stopLoad();
                    prePage = 0;
                    // Page 1 replaces the rows, while later pages append to them.
                    if (page == 1) {
                        list.clear();
                    }
                    List<RepairEntity> list_temp = bean.getData().getConfirmList();
                    if (!NullUtil.isListEmpty(list_temp)) {
                        // A page with fewer than 5 rows is treated as the last one. For example, 3
                        // rows on page 2 are appended, a toast is shown and load more is disabled;
                        // on page 1 no toast appears.
                        if (list_temp.size() < 5) {
                            if (page > 1) {
                                ToastUtils.showToast(getActivity(), "已经加载到底了");
                            }
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                        list.addAll(list_temp);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty later page ends paging, while an empty first page only redraws
                        // the already cleared list.
                        if (page > 1) {
                            ToastUtils.showToast(getActivity(), "已经加载到底了");
                            smartRefreshLayout.setEnableLoadMore(false);
                        } else if (page == 1) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    //修改tab数量
                    if (activity != null) {
                        // Only the type 0 page reports counts, so the tabs update when the pending
                        // list loads.
                        if (type == 0) {
                            activity.setTabNum(bean.getData().getRepairLogNum(), bean.getData().getRepairNum());
                            // When confirmed records exist and none are pending, the host switches
                            // to the confirmed tab.
                            if (bean.getData().getRepairLogNum() != 0 && bean.getData().getRepairNum() == 0) {
                                activity.cutTwo();
                            }
                        }
                    }
                } else if (bean.getResultCode().equals("2")) {
                    stopLoad();
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(activity, bean.getReason());
                    stopLoad();
                    // A pending prePage means this was a refresh, so the old page is restored;
                    // otherwise the load-more increment is undone.
                    if (prePage != 0) {
                        page = prePage;
                        prePage = 0;
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(getActivity(), "请检查您的网络");
                stopLoad();
                // Same rollback as for a rejected response. stopLoad runs first because it chooses
                // its indicator from the not-yet-restored page.
                if (prePage != 0) {
                    page = prePage;
                    prePage = 0;
                } else {
                    page--;
                }
            }
        });
        info.requestWeb(HttpUrlPath.URL_REPAIR_AND_HELP_CONFIRM_LIST, accessToken, RepairBean.class, keys, page + "", status + "", "1");
    }

    //停止加载
    private void stopLoad() {
        // Page 1 means the request came from a refresh; any other page came from load more.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Called by the host activity; it reuses the refresh listener so that page and prePage are
     * handled as for a pull.
     */
    public void refresh() {
        smartRefreshLayout.autoRefresh();
    }
}
