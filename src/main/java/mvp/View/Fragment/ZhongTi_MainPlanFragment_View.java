/*
 * Shows the plan entries for one elevator as a pull-to-refresh list, or an image instead when the
 * reply is empty. getBundleValue supplies the elevator id and init reads the access token from
 * shared preferences; if either is empty, the list is never set up and no request is sent. init
 * and both refresh gestures call the presenter's requestPlanList with "0". The presenter answers
 * through setPlanList, which stops the refresh spinner and then either shows the empty image or
 * replaces the adapter's data.
 */
package mvp.View.Fragment;

import adapter.ZhongTi_MainPlan_Adapter;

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

import mvp.Contract.Fragment.ZhongTi_MainPlanFragment_Contract;
import mvp.Model.ResponseBean.ZhongTi_MainPlan_Bean;
import mvp.Presenter.Fragment.ZhongTi_MainPlanFragment_Presenter;

import utils.SharedPreferencesHelper;

/**
 * Description：电梯首页计划页面<br>
 */
public class ZhongTi_MainPlanFragment_View extends BaseFragment<ZhongTi_MainPlanFragment_Contract.View, ZhongTi_MainPlanFragment_Presenter> implements ZhongTi_MainPlanFragment_Contract.View {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_notask)
    ImageView ll_notask;

    /**
     * Created only in init, after both the elevator id and token checks pass.
     */
    private ZhongTi_MainPlan_Adapter adapter;
    /**
     * Starts empty so the adapter has a list before the first reply arrives. setPlanList swaps in
     * each received list instead of adding to this one.
     */
    private List<ZhongTi_MainPlan_Bean> listBean = new ArrayList<>();
    private String elevatorId;
    private String accessToken;

    /**
     * Sets no arguments, so the bundle later passed to getBundleValue must carry "elevatorId" or
     * init stops early.
     */
    public static ZhongTi_MainPlanFragment_View newInstance() {
        ZhongTi_MainPlanFragment_View view = new ZhongTi_MainPlanFragment_View();
        return view;
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zhongti_main_plan, null);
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
        // Null when the key is absent, which init treats the same as an empty id.
        elevatorId = bundle.getString("elevatorId");
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void init() {

        // Read from the "SharedPreferences_User" store under "accessToken". The default is null
        // when nothing was saved, and TextUtils.isEmpty below treats null and "" alike.
        accessToken = (String) new SharedPreferencesHelper(mContext, "SharedPreferences_User").getSharedPreference("accessToken", null);

        if (TextUtils.isEmpty(elevatorId)) {
            return;
        }
        if (TextUtils.isEmpty(accessToken)) {
            return;
        }

        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        smartRefreshLayout.autoRefresh();
        adapter = new ZhongTi_MainPlan_Adapter(getActivity(), listBean, R.layout.zhongti_maitinplan_item);
        recycler_view.setAdapter(adapter);
        // "0" is the only difference between this request and the record fragment's, which uses
        // the same presenter with "1".
        mPresenter.requestPlanList(accessToken, elevatorId, "0");
    }

    @Override
    protected void onClickListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.requestPlanList(accessToken, elevatorId, "0");
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more sends exactly the same request as refresh, so its reply replaces the
                // whole list rather than appending a page.
                mPresenter.requestPlanList(accessToken, elevatorId, "0");
            }
        });
    }

    @Override
    public ZhongTi_MainPlanFragment_Presenter initPresenter() {
        return new ZhongTi_MainPlanFragment_Presenter();
    }

    @Override
    public void setPlanList(List<ZhongTi_MainPlan_Bean> listBean) {
        // Runs before the empty check so the spinner also stops when nothing comes back.
        CloseSmartRefresh();

        // An empty reply only swaps visibility; the adapter keeps whatever data it showed before.
        if (listBean.size() == 0) {
            ll_notask.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
            return;
        }
        ll_notask.setVisibility(View.GONE);
        recycler_view.setVisibility(View.VISIBLE);
        this.listBean = listBean;
        adapter.setData(this.listBean);
        adapter.notifyDataSetChanged();
    }

    private void CloseSmartRefresh() {
        // The caller cannot tell whether refresh or load-more is running, so both are finished.
        // Nothing happens when neither header nor footer is open.
        if (smartRefreshLayout.getState().isOpening) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
