/*
 * Shows a list of ZhongTi_Unity_Bean items that the presenter fetches using the stored access
 * token, inside a pull-to-refresh layout, with an image standing in when the list is empty. init
 * reads the token, creates the adapter and sends the first request, and both pull-down and
 * load-more send the same request again. The presenter answers through setUnityList, which closes
 * the refresh indicator and either shows the empty image or replaces the adapter data.
 * onClickListener uses the adapter that init creates, so the base class must call init first.
 */
package mvp.View.Activity;

import adapter.ZhongTi_MyUnity_Adapter;

import android.content.SharedPreferences;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_UnityActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_Unity_Bean;
import mvp.Presenter.Activity.ZhongTi_UnityActivity_Presenter;

import org.byteam.superadapter.OnItemClickListener;

import utils.SharedPreferencesHelper;

@Route(path = "/ARouterHttp/zhongti/UnityActivity")
public class ZhongTi_UnityActivity_View extends BaseActivity<ZhongTi_UnityActivity_Contract.View, ZhongTi_UnityActivity_Presenter> implements ZhongTi_UnityActivity_Contract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_notask)
    ImageView ll_notask;

    /**
     * Starts empty for the adapter and is replaced as a whole in setUnityList.
     */
    private List<ZhongTi_Unity_Bean> unityBeanList = new ArrayList<>();
    private ZhongTi_MyUnity_Adapter unityAdapter;
    /**
     * Read once in init; refresh and load-more reuse this value.
     */
    private String accessToken;
    private SharedPreferences sps;
    private ImageView iv_head;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unity_view;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initActionBar() {

        setActionBar("我的电梯", R.color.tv_3, R.color.white, true, false);

        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");

        toolbar_title.setTypeface(typeface);
    }

    @Override
    protected void initView() {
        iv_head = findViewById(R.id.iv_head);
        sps = getSharedPreferences("assistant", MODE_PRIVATE);
        iv_head.setImageResource(R.mipmap.mylift_above_kaifeng);


    }

    @Override
    protected void init() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The header opened here is closed again by CloseSmartRefresh when the list arrives.
        smartRefreshLayout.autoRefresh();

        unityAdapter = new ZhongTi_MyUnity_Adapter(this, unityBeanList, R.layout.mylift_unity_item);
        recycler_view.setAdapter(unityAdapter);

        // Falls back to null when no token is stored, and that null is passed to the presenter
        // unchanged.
        accessToken = (String) new SharedPreferencesHelper(mContext, "SharedPreferences_User").getSharedPreference("accessToken", null);
        mPresenter.requestUnity(accessToken);


    }

    @Override
    protected void onClickListener() {

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.requestUnity(accessToken);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No page argument is sent, so load-more fetches the whole list again instead of
                // appending.
                mPresenter.requestUnity(accessToken);
            }
        });
        unityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, int position) {
            }

        });

    }


    @Override
    public ZhongTi_UnityActivity_Presenter initPresenter() {
        return new ZhongTi_UnityActivity_Presenter();
    }

    @Override
    public void onClick(View view){
        super.onClick(view);
    }



    @Override
    public void setUnityList(List<ZhongTi_Unity_Bean> unityBeanList) {
        CloseSmartRefresh();
        // An empty response hides the list and shows the image, leaving the previous data in the
        // adapter.
        if (unityBeanList.size() == 0) {
            ll_notask.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        } else {
            ll_notask.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
            // The list reference is replaced, not merged, so the screen shows exactly the latest
            // response.
            this.unityBeanList = unityBeanList;
            unityAdapter.setData(this.unityBeanList);
            unityAdapter.notifyDataSetChanged();
        }
    }

    private void CloseSmartRefresh() {
        // Each finish call runs only while the layout reports an opening state; refresh is closed
        // first, then load-more.
        if (smartRefreshLayout.getState().isOpening)
            smartRefreshLayout.finishRefresh();
        if (smartRefreshLayout.getState().isOpening)
            smartRefreshLayout.finishLoadMore();
    }
}
