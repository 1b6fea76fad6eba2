/*
 * Loads one paged rescue confirmation list (pending or confirmed, from the "type" argument) from
 * the server into a pull-to-refresh ListView. Pull-to-refresh resets page to 1, and load-more
 * increments it before requestWeb runs. A successful reply replaces or extends the list, and a
 * failed one rolls page back through stopLoadAndRollBack. The pending fragment also pushes tab
 * counts into its host. Tapping a row opens HelpActivity for a result through the host activity.
 */
package assistant.help.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import assistant.base.WaterBaseFragment;
import assistant.bean.response.RepairBean;
import assistant.bean.response.RepairEntity;
import assistant.help.activity.HelpActivity;
import assistant.help.activity.HelpConfirmListActivity;
import assistant.help.adapter.HelpConfirmListAdapter;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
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

public class HelpConfirmListFragment extends WaterBaseFragment {

    private ListView listView;
    private SmartRefreshLayout smartRefreshLayout;
    private ImageView empty_layout;//数据为空时的布局

    private int page = 1;
    /**
     * The page saved when a refresh starts, so a failed refresh can return to it; 0 means nothing
     * is saved.
     */
    private int prePage;
    private HelpConfirmListAdapter mAdapter;
    private List<RepairEntity> list;
    /**
     * The host must be HelpConfirmListActivity, otherwise the cast in initWidget throws.
     */
    private HelpConfirmListActivity activity;
    private int type;//0:待确认 1:已确认

    private SharedPreferencesHelper sharedPreferencesHelper;
    private String accessToken;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_safer_help_confirm;
    }

    @Override
    protected void initWidget(View view) {
        listView = (ListView) view.findViewById(R.id.listView);
        smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smartRefreshLayout);
        empty_layout = (ImageView) view.findViewById(R.id.empty_layout);

        list = new ArrayList<>();
        mAdapter = new HelpConfirmListAdapter(getActivity(),list);
        listView.setAdapter(mAdapter);

        activity = (HelpConfirmListActivity) getActivity();
        // getArguments() is null for a fragment created without setArguments, so this needs the
        // bundle that the host activity sets.
        type = getArguments().getInt("type",0);//0:未确认 1:已确认
        mAdapter.setType(type);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Example: pulling to refresh while on page 3 stores prePage = 3 and requests page
                // 1; on failure page returns to 3.
                prePage = page;
                page = 1;
                // Re-enabled because an earlier short page may have switched load-more off.
                refreshlayout.setEnableLoadMore(true);
                requestWeb();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; a failure steps it back.
                page++;
                requestWeb();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, HelpActivity.class);
                // The explicit long cast stores the extra as a long, so the detail screen must
                // read it as one.
                intent.putExtra("breakdownId", (long)list.get(position).getBreakdownId());
                intent.putExtra("enterFlag",1);  //确认单列表进入的
                // Started from the activity, not the fragment, so the result reaches
                // HelpConfirmListActivity.onActivityResult under JUMP_TO_DETAIL.
                activity.startActivityForResult(intent, HelpConfirmListActivity.JUMP_TO_DETAIL);
            }
        });

        sharedPreferencesHelper = new SharedPreferencesHelper(activity,
                "SharedPreferences_User");
        // Read once here, with null when nothing is stored; a token saved later is not picked up
        // by this fragment.
        accessToken = (String) sharedPreferencesHelper.getSharedPreference(
                "accessToken", null);
    }

    @Override
    protected void initData() {
        // autoRefresh fires the refresh listener above, so the first load takes the same
        // page-reset path as a pull.
        smartRefreshLayout.autoRefresh();//第一次进入触发自动刷新
    }

    private void requestWeb(){
        List<String> paramsKeyList = new ArrayList<>();
        paramsKeyList.add("spage");
        paramsKeyList.add("status");
        paramsKeyList.add("faultType");
        // Type 0 sends status 6; any other type sends status 1.
        String status = String.valueOf(type == 0? 6 : 1);

        RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                RepairBean repairBean = (RepairBean)responseObj;
                String backJson = RequestWebInfo.jsonInfo;  //返回的数据
                if(repairBean.getResultCode().equals("1")){
                    // stopLoad runs while page still tells a refresh (page 1) from a load-more;
                    // clearing prePage keeps the page just loaded.
                    stopLoad();
                    prePage = 0;
                    if(page == 1){
                        list.clear();
                    }
                    List<RepairEntity> resultList = repairBean.getData().getConfirmList();
                    if (!NullUtil.isListEmpty(resultList)) {
                        // A reply shorter than 5 rows is treated as the last page. For example,
                        // page 2 returning 3 rows adds them, shows the end toast and turns off
                        // load-more. A full 5-row last page is ended instead by the empty reply
                        // handled below.
                        if(resultList.size() < 5){
                            if(page > 1){
                                ToastUtils.showToast(getActivity(),"已经加载到底了");
                            }
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                        list.addAll(resultList);
                        mAdapter.notifyDataSetChanged();
                        empty_layout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    } else {
                        if(page > 1){
                            empty_layout.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            ToastUtils.showToast(getActivity(),"已经加载到底了");
                            smartRefreshLayout.setEnableLoadMore(false);
                        }else if(page == 1){
                            empty_layout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // Only the pending page updates the tabs, so both counts come from its reply.
                    // When only confirmed items exist, the host switches to the confirmed page.
                    if(activity != null && type == 0){
                        activity.setTabNum(repairBean.getData().getRepairLogNum(),repairBean.getData().getRepairNum());
                        if(repairBean.getData().getRepairLogNum()!=0 && repairBean.getData().getRepairNum()==0){
                            activity.cutTwo();
                        }
                    }
                }else if(repairBean.getResultCode().equals("2")){
                    // Result code "2" sends the user to MainActivity with flag 1 after rolling
                    // back the page.
                    stopLoadAndRollBack();
                    Intent intent = new Intent(activity,MainActivity.class);
                    intent.putExtra("flag",1);
                    startActivity(intent);
                }else {
                    ToastUtils.showToast(activity,repairBean.getReason());
                    stopLoadAndRollBack();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(getActivity(),"请检查您的网络");
                stopLoadAndRollBack();
            }
        });
        // Values line up with paramsKeyList by position: spage = page, status = the value above,
        // faultType = "2".
        requestWebInfo.requestWeb(HttpUrlPath.URL_REPAIR_AND_HELP_CONFIRM_LIST, accessToken, RepairBean.class,paramsKeyList, page + "",status,"2");
    }

    private void stopLoad(){
        // Page 1 means the request came from a refresh; any higher page came from load-more.
        if(page==1){
            smartRefreshLayout.finishRefresh();
        }else {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Ends a failed request. stopLoad runs before page is rolled back because it uses page to
     * choose between finishing the refresh and finishing the load-more. A failed refresh restores
     * the saved page; a failed load-more steps back one page. Example: loading page 4 fails, so
     * page returns to 3.
     */
    private void stopLoadAndRollBack(){
        stopLoad();
        if(prePage!=0){
            page = prePage;
            prePage = 0;
        }else {
            page--;
        }
    }

    /**
     * Called by the host after a detail screen changes data; going through autoRefresh resets
     * paging like a pull.
     */
    public void refresh(){
        smartRefreshLayout.autoRefresh();
    }
}
