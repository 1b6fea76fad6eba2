/*
 * Shows the repair records of one elevator in a pull-to-refresh list. The elevator id comes from
 * the fragment arguments and the access token from the "SharedPreferences_User" preferences, and
 * init needs both before it wires up the list and asks the presenter for data. Pull-down and
 * pull-up both re-run the same presenter request with the same two values. The presenter hands the
 * result back through setPlanList, which stops the refresh animation and switches between the list
 * and an empty-state image.
 */
package mvp.View.Fragment;

import adapter.ZhongTi_Repair_Adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import base.BaseFragment;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Fragment.ZhongTi_RepairFragment_Contract;
import mvp.Model.ResponseBean.ZhongTi_Repair_Bean;
import mvp.Presenter.Fragment.ZhongTi_RepairFragment_Presenter;

import utils.SharedPreferencesHelper;

/**
 * 描述:报修界面
 */
public class ZhongTi_RepairFragment_View extends BaseFragment<ZhongTi_RepairFragment_Contract.View, ZhongTi_RepairFragment_Presenter> implements ZhongTi_RepairFragment_Contract.View {
    /**
     * Created in init only when both the elevator id and the token are present; setPlanList pushes
     * each new result through it.
     */
    private ZhongTi_Repair_Adapter adapter;
    /**
     * Starts empty so the adapter has a list to hold before the first result arrives; setPlanList
     * later replaces this reference rather than filling it.
     */
    private List<ZhongTi_Repair_Bean> listBean = new ArrayList<>();
    private String elevatorId;
    private String accessToken;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_notask)
    ImageView ll_notask;

    public static ZhongTi_RepairFragment_View newInstance() {
        ZhongTi_RepairFragment_View view = new ZhongTi_RepairFragment_View();
        return view;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zhongti_main_plan, null);
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        initImmersionBar(R.color.transparent, true);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        // Read under the key "elevatorId"; init stops early when it is null or empty.
        elevatorId = bundle.getString("elevatorId");
    }

    @Override
    protected void init() {
        SharedPreferencesHelper sp = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        // Defaults to null when no token is stored, and the empty check below treats that like an
        // empty string.
        accessToken = (String) sp.getSharedPreference("accessToken", null);

        // Both checks return before the layout manager and adapter are set, so with a missing id
        // or token the list stays unconfigured and init sends no request.
        if(TextUtils.isEmpty(elevatorId)){
            return;
        }
        if(TextUtils.isEmpty(accessToken)){
            return;
        }

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Shows the refresh header while the first request is in flight; setPlanList closes it
        // again.
        smartRefreshLayout.autoRefresh();
        adapter = new ZhongTi_Repair_Adapter(getActivity(), listBean, R.layout.zhongti_repair_item);

        recycler_view.setAdapter(adapter);

        mPresenter.requestRepairList(accessToken,elevatorId);
    }

    @Override
    protected void onClickListener() {
        // Refresh and load-more send the identical request with no page argument, so a pull-up
        // reloads the whole list rather than fetching a next page.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.requestRepairList(accessToken,elevatorId);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.requestRepairList(accessToken,elevatorId);
            }
        });
    }

    @Override
    public ZhongTi_RepairFragment_Presenter initPresenter() {
        return new ZhongTi_RepairFragment_Presenter();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setPlanList(List<ZhongTi_Repair_Bean> listBean) {
        CloseSmartRefresh();
        // An empty result shows the placeholder image and hides the list. It returns before the
        // stored list and the adapter are touched, so the previous rows stay in the adapter while
        // hidden.
        if (listBean.size() == 0) {
            ll_notask.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
            return;
        }else {
            ll_notask.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
        // A non-empty result replaces the adapter's whole data set; nothing is appended.
        this.listBean=listBean;
        adapter.setData(this.listBean);
        adapter.notifyDataSetChanged();

    }


    /**
     * 关闭SmartRefresh
     */
    private void CloseSmartRefresh() {
        // Finishes both directions because refresh and load-more share this one result callback
        // and either may be the one that is open; when nothing is opening, both calls are skipped.
        if (smartRefreshLayout.getState().isOpening) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
