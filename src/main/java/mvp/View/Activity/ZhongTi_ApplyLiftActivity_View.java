/*
 * Shows a paged list of lift application records in a RecyclerView inside a SmartRefreshLayout,
 * and shows an image instead of the list when a page comes back empty. init wires the adapter to
 * unityBeanList, reads the access token from the "SharedPreferences_User" preferences and asks the
 * presenter for page 1. Pull-to-refresh resets page to 1 and load-more advances it; both send
 * accessToken and page through the same presenter request. The presenter answers through
 * setApplyList, which replaces the rows, or addApllyList, which appends them, and each first stops
 * the refresh indicators.
 */
package mvp.View.Activity;

import adapter.ZhongTi_ApplyLift_Adapter;

import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lzy.imagepicker.view.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_ApplyLiftActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_ApplyLift_Bean;
import mvp.Presenter.Activity.ZhongTi_ApplyLiftActivity_Presenter;

import utils.SharedPreferencesHelper;

@Route(path = "/ARouterHttp/zhongti/ApplyLiftActivity")
public class ZhongTi_ApplyLiftActivity_View extends BaseActivity<ZhongTi_ApplyLiftActivity_Contract.View, ZhongTi_ApplyLiftActivity_Presenter> implements ZhongTi_ApplyLiftActivity_Contract.View{

    private ZhongTi_ApplyLift_Adapter applyAdapter;
    /**
     * Starts empty and is handed to the adapter in init; setApplyList later swaps in the
     * presenter's list and passes it on through setData.
     */
    private List<ZhongTi_ApplyLift_Bean> unityBeanList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_notask)
    ImageView ll_notask;
    /**
     * One-based page number sent with every request: refresh sets it back to 1 and each load-more
     * adds 1, so two load-mores after a refresh ask for page 3.
     */
    private int page = 1;
    private String accessToken;

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applylift_view;
    }

    @Override
    protected void init() {

        // The light status bar and full-screen layout flags exist only from API 23, so older
        // devices skip them; any exception is printed and setup goes on.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.autoRefresh();
        applyAdapter = new ZhongTi_ApplyLift_Adapter(this, unityBeanList, R.layout.item_apply_lift);
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(1, 30, false));
        recycler_view.setAdapter(applyAdapter);
        // Null when no token has been stored; it is read once here and reused by every later
        // refresh and load-more.
        accessToken = (String) new SharedPreferencesHelper(mContext, "SharedPreferences_User").getSharedPreference("accessToken", null);
        mPresenter.requestApplyList(accessToken,page);
    }

    @Override
    protected void onClickListener() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.requestApplyList(accessToken,page);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                mPresenter.requestApplyList(accessToken,page);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initActionBar() {

        setActionBar("申请电梯", R.color.tv_3, R.color.white, true, false);
        // Loads the title font from the app assets on each call; createFromAsset throws if the
        // file is missing.
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
    }

    @Override
    public ZhongTi_ApplyLiftActivity_Presenter initPresenter() {
        return new ZhongTi_ApplyLiftActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    private void CloseSmartRefresh() {

        // Each finish call runs only while the layout reports an opening state, so a callback that
        // arrives with no indicator showing leaves the layout as it is.
        if (smartRefreshLayout.getState().isOpening) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout.getState().isOpening) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setApplyList(List<ZhongTi_ApplyLift_Bean> unityBeanList) {
        CloseSmartRefresh();
        this.unityBeanList = unityBeanList;
        // An empty page hides the list and shows ll_notask without touching the adapter, so
        // earlier rows stay in it but out of sight; a null list would throw here.
        if (unityBeanList.size() == 0) {
            ll_notask.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            ll_notask.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
            applyAdapter.setData(this.unityBeanList);
            applyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addApllyList(List<ZhongTi_ApplyLift_Bean> zhongTiApplyLiftBeans) {
        CloseSmartRefresh();
        // Appends to the adapter only; visibility stays as the last setApplyList left it.
        applyAdapter.addAll(zhongTiApplyLiftBeans);
    }
}
