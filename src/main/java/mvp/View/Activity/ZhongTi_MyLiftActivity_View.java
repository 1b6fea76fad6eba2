/*
 * Lists the lifts of one house and opens a lift's detail screen when a row is tapped.
 * getBundleValue supplies houseId and houseName. init builds the adapter over unityBeanList,
 * starts a refresh and requests the list. Pull-to-refresh and load-more both send the same
 * request. The presenter answers through setLiftList, which closes the refresh indicators and
 * either shows the empty image or swaps in the new list. liftAdapter is created in init, so
 * onClickListener must run after init.
 */
package mvp.View.Activity;

import adapter.ZhongTi_MyLift_Adapter;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_MyLiftActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_MyLift_Bean;
import mvp.Presenter.Activity.ZhongTi_MyLiftActivity_Presenter;

import org.byteam.superadapter.OnItemClickListener;

import utils.SharedPreferencesHelper;

@Route(path = "/ARouterHttp/zhongti/MyLiftActivity")
public class ZhongTi_MyLiftActivity_View extends BaseActivity<ZhongTi_MyLiftActivity_Contract.View, ZhongTi_MyLiftActivity_Presenter>
        implements ZhongTi_MyLiftActivity_Contract.View{

    @BindView(R.id.smartRefreshLayout) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycler_view) RecyclerView recycler_view;
    @BindView(R.id.ll_notask) ImageView  ll_notask;
    private ImageView iv_head;

    /**
     * Backs the adapter; setLiftList replaces it with the presenter's list, and row clicks index
     * into it, so it must match the adapter's data.
     */
    private List<ZhongTi_MyLift_Bean> unityBeanList = new ArrayList<>();
    private ZhongTi_MyLift_Adapter liftAdapter;
    private String accessToken;
    /**
     * houseId and houseName come from the bundle; houseName is also used as the screen title.
     */
    private String houseId;//楼盘ID
    private String houseName;//楼盘名称
    private SharedPreferences sps;

    @Override
    protected void initView() {
        // The header image is fixed and does not depend on the house.
        iv_head=(ImageView) findViewById(R.id.iv_head);
        sps = getSharedPreferences("assistant",MODE_PRIVATE);
        iv_head.setImageResource(R.mipmap.mylift_above_kaifeng);
    }

    @Override
    protected void init() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                //6.0才用
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        smartRefreshLayout.autoRefresh();
        liftAdapter = new ZhongTi_MyLift_Adapter(ZhongTi_MyLiftActivity_View.this, unityBeanList,R.layout.mylift_lift_item);
        // The adapter starts with the empty list and is refilled later in setLiftList.
        recycler_view.setAdapter(liftAdapter);
        //获取登录凭证
        accessToken = (String) new SharedPreferencesHelper(mContext, "SharedPreferences_User").
                getSharedPreference("accessToken", null);
        //请求电梯列表
        if(TextUtils.isEmpty(houseId))return;
        mPresenter.requestMyList(accessToken, houseId);
    }

    @Override
    protected void onClickListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Load-more sends the same arguments as refresh, with no page value, so its result
                // also goes through setLiftList and replaces the shown list.
                mPresenter.requestMyList(accessToken, houseId);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                mPresenter.requestMyList(accessToken, houseId);
            }
        });
        liftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                // The tapped row's elevatorId is sent under the "elevatorId" key to the lift file
                // screen, which opens with slide-in and slide-out animations.
                ZhongTi_MyLift_Bean balconyBean = unityBeanList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("elevatorId",balconyBean.getElevatorId());
                ARouter.getInstance().build("/ARouterHttp/zhongti/MyLiftFileActivity").
                        withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left)
                        .with(bundle)
                        .navigation();
            }
        });
    }



    @Override
    protected void initActionBar() {
        // The title and font are set only when houseName is non-empty; otherwise setActionBar is
        // not called here.
        if (!TextUtils.isEmpty(houseName)) {
            setActionBar(houseName, R.color.tv_3,R.color.white,true,false);
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
            toolbar_title.setTypeface(typeface);
        }
    }

    @Override
    public ZhongTi_MyLiftActivity_Presenter initPresenter() {
        return new ZhongTi_MyLiftActivity_Presenter();
    }

    @Override
    protected void getBundleValue(Bundle bundle) {
        super.getBundleValue(bundle);
        houseId = bundle.getString("houseId");
        houseName = bundle.getString("houseName");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unity_view;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    public void setLiftList(List<ZhongTi_MyLift_Bean> unityBeanList) {
        // The indicators are closed first so that empty and non-empty results both stop the
        // spinner. An empty result shows ll_notask and hides the list, but leaves the previous
        // data in the adapter.
        CloseSmartRefresh();
        if(unityBeanList.size() == 0){
            ll_notask.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }else{
            ll_notask.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
            this.unityBeanList = unityBeanList;
            liftAdapter.setData(this.unityBeanList);
            liftAdapter.notifyDataSetChanged();
        }
    }

    private void CloseSmartRefresh(){
        // isOpening is true while a refresh or load-more header is showing; both are finished
        // because either may have started the request.
        if (!smartRefreshLayout.getState().isOpening){
            return;
        }else{
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }
}
