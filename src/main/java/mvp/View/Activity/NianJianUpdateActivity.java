/*
 * Lists annual inspection entries in a paged RecyclerView whose adapter is wrapped in
 * LoadMoreWrapper. The "type" extra chooses the mode: 2 requests list type "2" (records), any
 * other value requests type "1" (date update). The presenter's pages reach setList, which appends
 * them, while EventBus list events replace the whole list. The filter button opens FilterActivity
 * with the current filters, and returning from it, or from an item opened for result, resets to
 * page 1 and reloads.
 */
package mvp.View.Activity;

import adapter.NianJianAdapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import base.BaseActivity;
import base.EndlessRecyclerOnScrollListener;
import base.LoadMoreWrapper;

import bean.NianJianListBean;

import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.NianJianUpdate;
import mvp.Presenter.Activity.NianJianUpdate_Presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.SharedPreferencesHelper;

/**
 * 电梯年检日期更新、年检记录
 */

public class NianJianUpdateActivity extends BaseActivity<NianJianUpdate.View, NianJianUpdate_Presenter> implements NianJianUpdate.View {
    /**
     * type is the mode from the intent (-1 if missing). page and totalPage are overwritten by each
     * server response and decide whether scrolling loads more.
     */
    private int type, page = 1, totalPage;
    /**
     * Request code for items opened for result; the filter screen uses 111 instead.
     */
    public static int REQUEST_CODE = 12311;
    private RecyclerView recyclerView;
    private LoadMoreWrapper loadMoreWrapper;
    private List<NianJianListBean.ListBean> mList = new ArrayList<>();
    private NianJianAdapter nianJianAdapter;
    private String accessToken;
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Current filters, sent with every list request and used to prefill the filter screen;
     * qualifyStatus starts at "0", the rest start empty.
     */
    private String buildName = "", elevatorName = "", elevatorCode = "", qualifyDate = "", qualifyStatus = "0";
    private ImageView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nian_jian_update;
    }

    @Override
    protected boolean isActionBar() {
        return true;
    }

    @Override
    protected void initView() {
        toolbar_text_right.setText("筛选");
        toolbar_text_right.setVisibility(View.VISIBLE);
        toolbar_text_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(NianJianUpdateActivity.this, FilterActivity.class)
                        .putExtra("buildName", buildName)
                        .putExtra("elevatorName", elevatorName)
                        .putExtra("elevatorCode", elevatorCode)
                        .putExtra("qualifyDate", qualifyDate)
                        .putExtra("qualifyStatus", qualifyStatus), 111);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        emptyView = (ImageView) findViewById(R.id.empty_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(NianJianUpdateActivity.this, LinearLayoutManager.VERTICAL, false));
        nianJianAdapter = new NianJianAdapter(NianJianUpdateActivity.this, mList);
        // Every data change is notified through loadMoreWrapper, because it is the adapter
        // attached to the RecyclerView.
        loadMoreWrapper = new LoadMoreWrapper(nianJianAdapter);
        recyclerView.setAdapter(loadMoreWrapper);
        nianJianAdapter.setOnOnItemClickListener(new NianJianAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                // In records mode (type 2) the detail screen gets the type extra and returns
                // nothing. Otherwise it is opened for result so the list reloads afterwards.
                if (type == 2) {
                    startActivity(new Intent(NianJianUpdateActivity.this, UpdateNJDateActivity.class).putExtra("code", mList.get(position).getAnnualInspectionLogId()).putExtra("type", type));
                } else {
                    startActivityForResult(new Intent(NianJianUpdateActivity.this, UpdateNJDateActivity.class).putExtra("code", mList.get(position).getAnnualInspectionLogId()), REQUEST_CODE);
                }
            }
        });
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // For example, with page 2 and totalPage 3, page becomes 3 and that page is
                // requested; at page 3 the footer switches to state 3 instead.
                if (page < totalPage) {
                    page += 1;
                    // 1: 加载中
                    loadMoreWrapper.setLoadState(1);
                    if (type == 2) {
                        mPresenter.getNianJianList(accessToken, page, "2", buildName, elevatorName, elevatorCode, qualifyDate, qualifyStatus);
                    } else {
                        mPresenter.getNianJianList(accessToken, page, "1", buildName, elevatorName, elevatorCode, qualifyDate, qualifyStatus);
                    }
                } else {
                    // 3: 已加载到底
                    loadMoreWrapper.setLoadState(3);
                }
            }
        });
        emptyView = (ImageView) findViewById(R.id.empty_layout);
    }

    @Override
    protected void init() {
        // The type has to be known before the first request, because it chooses between list type
        // "2" and "1".
        type = getIntent().getIntExtra("type", -1);
        sharedPreferencesHelper = new SharedPreferencesHelper(NianJianUpdateActivity.this, "SharedPreferences_User");
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
        if (type == 2) {
            mPresenter.getNianJianList(accessToken, page, "2", buildName, elevatorName, elevatorCode, qualifyDate, qualifyStatus);
        } else {
            mPresenter.getNianJianList(accessToken, page, "1", buildName, elevatorName, elevatorCode, qualifyDate, qualifyStatus);
        }
        // Registers so that onRecive receives list events; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initActionBar() {
        //字体处理
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
        if (type == 2) {
            setActionBar("年检记录", R.color.tv_3, R.color.white, true, false);
        } else {
            setActionBar("电梯年检日期更新", R.color.tv_3, R.color.white, true, false);
        }
    }

    @Override
    protected void onClickListener() {

    }

    @Override
    public NianJianUpdate_Presenter initPresenter() {
        return new NianJianUpdate_Presenter();
    }

    @Override
    public void setList(NianJianListBean model) {
        // The page counters come from the response. Rows are appended, so callers that restart at
        // page 1 clear mList first, as onActivityResult does.
        page = model.getPage();
        totalPage = model.getTotalPage();
        mList.addAll(model.getList());
        loadMoreWrapper.notifyDataSetChanged();
        // 2: 加载完成
        loadMoreWrapper.setLoadState(2);
        // The empty image depends on the whole accumulated list, not on this page alone.
        if (mList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // getStringExtra returns null for any key FilterActivity did not set, and that null is
            // then sent as the filter.
            buildName = data.getStringExtra("buildName");
            elevatorName = data.getStringExtra("elevatorName");
            elevatorCode = data.getStringExtra("elevatorCode");
            qualifyDate = data.getStringExtra("qualifyDate");
            qualifyStatus = data.getStringExtra("qualifyStatus");
            // Page and list are reset before the request because setList appends to whatever is
            // already in mList.
            page = 1;
            mList.clear();
            loadMoreWrapper.notifyDataSetChanged();
            if (type == 2) {
                mPresenter.getNianJianList(accessToken, page, "2", buildName, elevatorName, elevatorCode, qualifyDate, qualifyStatus);
            } else {
                mPresenter.getNianJianList(accessToken, page, "1", buildName, elevatorName, elevatorCode, qualifyDate, qualifyStatus);
            }
        } else if (requestCode == REQUEST_CODE) {
            page = 1;
            mList.clear();
            loadMoreWrapper.notifyDataSetChanged();
            mPresenter.getNianJianList(accessToken, page, "1", buildName, elevatorName, elevatorCode, qualifyDate, qualifyStatus);
        }
    }

    /**
     * Runs on the main thread and replaces the whole list, leaving page and totalPage untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecive(List<NianJianListBean.ListBean> data) {
        mList.clear();
        mList.addAll(data);
        loadMoreWrapper.notifyDataSetChanged();
        if (mList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
}
