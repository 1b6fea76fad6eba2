/*
 * Shows a paged notice list with pull-to-refresh and load-more through SmartRefreshLayout. The
 * page number lives in the presenter: refresh sets it to 1 and load-more increments it.
 * setMessageList reads the page number to choose between replacing, appending or showing the empty
 * image, and to pick which indicator to close. The request filter depends on the stored
 * isMaitainWorker value: 1 sends an empty string, 2 sends "2", and any other value, including the
 * default -1, sends no request.
 */
package mvp.View.Activity;

import adapter.ZhongTi_MessageList_Adapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import assistant.home.activity.MainActivity;

import base.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import java.util.List;

import mvp.Contract.Activity.ZhongTi_MessageListActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_Message_Bean;
import mvp.Presenter.Activity.ZhongTi_MessageListActivity_Presenter;

import utils.SharedPreferencesHelper;

@Route(path = "/ARouterHttp/zhongti/MessageListActivity", extras = 1)
public class ZhongTi_MessageListActivity_View extends BaseActivity<ZhongTi_MessageListActivity_Contract.View, ZhongTi_MessageListActivity_Presenter> implements ZhongTi_MessageListActivity_Contract.View {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recycler_view;
    private ZhongTi_MessageList_Adapter messageListAdapter;
    private String accessToken;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private ImageView empty_layout;

    @Override
    protected int getLayoutId() {
        return R.layout.zhongti_act_messagelist_layout;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        empty_layout = (ImageView) findViewById(R.id.empty_layout);
    }

    @Override
    protected void init() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // autoRefresh is also called in onResume, so the refresh indicator starts again each time
        // the screen comes back to the foreground.
        smartRefreshLayout.autoRefresh();
        sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        // Read from the SharedPreferences_User store; -1 when absent, which matches neither
        // branch.
        if ((int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1) == 1) {
            mPresenter.requestMessageList("");
        } else if ((int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1) == 2) {
            mPresenter.requestMessageList("2");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onClickListener() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Paging is reset before the request so setMessageList treats the result as page 1
                // and replaces the list.
                mPresenter.setCurrentPage(1);
                if ((int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1) == 1) {
                    mPresenter.requestMessageList("");
                } else if ((int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1) == 2) {
                    mPresenter.requestMessageList("2");
                }
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The presenter's page is advanced before the request; setMessageList then sees a
                // page above 1 and appends.
                mPresenter.setCurrentPage(mPresenter.getCurrentPage() + 1);
                if ((int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1) == 1) {
                    mPresenter.requestMessageList("");
                } else if ((int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1) == 2) {
                    mPresenter.requestMessageList("2");
                }
            }
        });
    }

    @Override
    protected void initActionBar() {
        setActionBar("通知提醒", R.color.text_typeface_1, R.color.white, true, true);
        Typeface fromAsset = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(fromAsset);
    }

    @Override
    public ZhongTi_MessageListActivity_Presenter initPresenter() {
        return new ZhongTi_MessageListActivity_Presenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toolbar_img_left) {
            Bundle bundle = new Bundle();
            bundle.putInt("isForm", 1);
            // Toolbar back opens MainActivity and closes this screen.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void setMessageList(List<ZhongTi_Message_Bean> messageList) {
        CloseSmartRefresh();
        // A non-empty page shows the list. The first result creates the adapter; after that, page
        // 1 replaces the data and any other page appends.
        if (messageList != null && messageList.size() > 0) {
            recycler_view.setVisibility(View.VISIBLE);
            empty_layout.setVisibility(View.GONE);
            if (messageListAdapter == null) {
                messageListAdapter = new ZhongTi_MessageList_Adapter(this, messageList, R.layout.zhongti_item_message_layout);
                recycler_view.setAdapter(messageListAdapter);
            } else {
                if (mPresenter.getCurrentPage() == 1) {
                    messageListAdapter.setData(messageList);
                    messageListAdapter.notifyDataSetHasChanged();
                } else {
                    messageListAdapter.addAll(messageList);
                }
            }
        } else {
            // An empty first page shows the empty image; an empty later page leaves the loaded
            // items visible.
            if (mPresenter.getCurrentPage() == 1) {
                empty_layout.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }
        }
    }

    private void CloseSmartRefresh() {
        // Page 1 means the request came from a refresh, so the refresh header is closed; otherwise
        // the load-more footer is.
        if (mPresenter.getCurrentPage() == 1) { //第一页，下拉
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
