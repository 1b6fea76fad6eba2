/*
 * Shows a paged list of elevators that match the search criteria passed in the launch bundle,
 * fetched from HttpUrlPath.URL_SEARCH_LIFT_LIST. init reads the access token from the
 * "SharedPreferences_User" store and requests the current page. Pull-to-refresh restarts at page
 * 1, and load-more advances the page until a response reports no further pages. Each successful
 * response goes into setLiftList, which replaces the rows on page 1 and appends them on later
 * pages. Tapping a row opens UpdateNJDateActivity with that row's register code.
 */
package mvp.View.Activity;

import adapter.ZhongTi_MySearchLift_Adapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_MyLiftActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_MyLift_Bean;
import mvp.Model.ResponseBean.ZhongTi_SearchMyLift_BaseBean;
import mvp.Presenter.Activity.ZhongTi_MyLiftActivity_Presenter;

import org.byteam.superadapter.OnItemClickListener;

import utils.L;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

/**
 * 电梯搜索列表页面
 */

public class MyLiftSearchListActivity extends BaseActivity<ZhongTi_MyLiftActivity_Contract.View, ZhongTi_MyLiftActivity_Presenter> implements ZhongTi_MyLiftActivity_Contract.View {
    /**
     * Backing list shared with liftAdapter; item clicks index into it, so it must stay in the same
     * order as the adapter's rows.
     */
    private List<ZhongTi_MyLift_Bean> unityBeanList = new ArrayList<>();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.ll_notask)
    ImageView ll_notask;
    private String accessToken;
    private ZhongTi_MySearchLift_Adapter liftAdapter;
    /**
     * One-based page number sent as the "page" parameter. Load-more raises it before requesting, a
     * failed request lowers it again (never below 1), and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Turns false once a response reports page >= pages. Pull-to-refresh sets it back to true.
     */
    private boolean isMore = true;
    /**
     * Search criteria taken from the launch bundle by getBundleValue and sent unchanged with every
     * request; Bundle.getString leaves a field null when its key is absent.
     */
    private String elevatorRegisterCode;
    private String housingName;
    private String wyUnitName;
    private String wbUnitName;
    private String elevatorName;
    private ImageView iv_head;
    private SharedPreferences sps;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lift_search_list;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initView() {
        iv_head = (ImageView) findViewById(R.id.iv_head);
        sps = getSharedPreferences("assistant", 0);

        iv_head.setImageResource(R.mipmap.mylift_above_kaifeng);
    }

    @Override
    protected void init() {
        try {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so the flags are
            // applied only there; older devices keep the default status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.autoRefresh();
        // The adapter is built over unityBeanList itself, so later clear/addAll calls followed by
        // notifyDataSetChanged change what it shows.
        liftAdapter = new ZhongTi_MySearchLift_Adapter(this, unityBeanList, R.layout.mylift_lift_item);
        recycler_view.setAdapter(liftAdapter);

        // Null is the default when no token is stored, and that value is then sent as the
        // "accessToken" parameter.
        accessToken = (String) new SharedPreferencesHelper(mContext, "SharedPreferences_User").getSharedPreference("accessToken", null);
        requestMyList(accessToken);
    }

    @Override
    protected void initActionBar() {
        setActionBar("电梯", R.color.tv_3, R.color.white, true, false);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
    }

    @Override
    protected void onClickListener() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes setLiftList clear the old rows. Load-more is
                // re-enabled because the last-page branch below turns it off.
                page = 1;
                isMore = true;
                smartRefreshLayout.setEnableLoadMore(true);
                requestMyList(accessToken);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the isMore check. If no pages remain, no request is
                // made, load-more is disabled and a "last page" toast is shown.
                page++;
                if (isMore) {
                    requestMyList(accessToken);
                } else {
                    smartRefreshLayout.setEnableLoadMore(false);
                    ToastUtils.showToast(MyLiftSearchListActivity.this, "已经是最后一页");
                }
            }
        });

        liftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // The position comes straight from the adapter and is used as an index into
                // unityBeanList.
                ZhongTi_MyLift_Bean liftBean = unityBeanList.get(position);
                Intent intent = new Intent(MyLiftSearchListActivity.this, UpdateNJDateActivity.class);
                intent.putExtra("elevatorRegisterCode", liftBean.getRegisterCode());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the current page field and the bundle criteria together with the given token. The
     * callback stops both refresh indicators and, on success, passes the rows to setLiftList.
     */
    public void requestMyList(String accessToken) {
        RequestParam param = new RequestParam();
        param.addParameter("accessToken", accessToken);
        param.addParameter("page", page);
        param.addParameter("elevatorRegisterCode", elevatorRegisterCode);
        param.addParameter("housingName", housingName);
        param.addParameter("wyUnitName", wyUnitName);
        param.addParameter("wbUnitName", wbUnitName);
        param.addParameter("elevatorName", elevatorName);

        L.d("当前页数-------->" + page);

        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_SEARCH_LIFT_LIST, param, new OnResultObjectCallBack<ZhongTi_SearchMyLift_BaseBean>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int code, String message, Object data, ZhongTi_SearchMyLift_BaseBean result) {
                // Both indicators are finished because either a refresh or a load-more may have
                // started this request.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();

                if (isSuccess) {
                    // A successful call with no parsed body shows the server message and hides the
                    // list, but leaves the empty image unchanged.
                    if (result == null) {
                        ToastUtils.showToast(MyLiftSearchListActivity.this, message);
                        recycler_view.setVisibility(View.GONE);
                        return;
                    }

                    // For example, with pages = 3, a response for page 3 sets isMore to false, so
                    // the next load-more shows the toast instead of requesting page 4.
                    int pages = result.getPages();
                    if (page >= pages) {
                        isMore = false;
                    }
                    setLiftList(result.getUnitlist());


                }
            }

            @Override
            public void onFailure(Object data, Exception e) {
                // This undoes the increment made by load-more, so the next attempt asks for the
                // same page again; page 1 is left as it is.
                if (page > 1) {
                    page--;
                }
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onCompleted() {
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public ZhongTi_MyLiftActivity_Presenter initPresenter() {
        return new ZhongTi_MyLiftActivity_Presenter();
    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        // Fills the search criteria that requestMyList sends, then lets the base class handle the
        // bundle.
        elevatorRegisterCode = bundle.getString("elevatorRegisterCode");
        housingName = bundle.getString("housingName");
        wyUnitName = bundle.getString("wyUnitName");
        wbUnitName = bundle.getString("wbUnitName");
        elevatorName = bundle.getString("elevatorName");

        super.getBundleValue(bundle);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void setLiftList(List<ZhongTi_MyLift_Bean> list) {
        // Stops any refresh or load-more animation that is still open before the list changes.
        CloseSmartRefresh();
        // The empty image is shown when the new page is empty and it is page one or the current
        // list is empty. An empty later page keeps the existing rows visible.
        if (list.size() == 0 && (page == 1 || unityBeanList.size() == 0)) {
            ll_notask.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
            return;
        } else {
            ll_notask.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        }
        //第一页时清除之前数据
        if(page==1){
            if(unityBeanList!=null){
                unityBeanList.clear();
            }
        }
        // Later pages append: for example, 10 rows on page 1 plus 10 on page 2 gives 20 rows.
        unityBeanList.addAll(list);
        liftAdapter.setData(unityBeanList);
        liftAdapter.notifyDataSetChanged();
    }

    /**
     * The indicators are finished only while the layout reports an opening state; otherwise
     * nothing is done.
     */
    private void CloseSmartRefresh() {
        if (smartRefreshLayout.getState().isOpening) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

}
