/*
 * Shows one elevator's help requests as a paged list with pull-to-refresh and load-more. Both
 * gestures adjust page and call requestWeb. Its callback stops the spinner, fills the shared list
 * and toggles the empty image. On failure it rolls page back, using prePage after a refresh and a
 * decrement after a load-more.
 */
package assistant.liftfile.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import assistant.base.WaterBaseFragment;
import assistant.bean.response.LiftFileHelpAccordBean;
import assistant.bean.response.TrapTaskEntity;
import assistant.help.activity.HelpActivity;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.liftfile.adapter.LiftFileHelpAccordAdapter;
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

/**
 * 电梯档案 - 求助单fragment
 */
public class LiftFileHelpAccordFragment extends WaterBaseFragment {

	private SmartRefreshLayout smartRefreshLayout;
	private ImageView ll_notask;
	private ListView listView;
	private List<TrapTaskEntity> listTrap;
	/**
	 * 电梯档案求助单列表适配器
	 */
	private LiftFileHelpAccordAdapter mAdapter;
	/**
	 * SharedPreferences工具
	 */
	private SharedPreferencesHelper sharedPreferencesHelper;
	/**
	 * 登录后(token)
	 */
	private String accessToken;
	/**
	 * 电梯id
	 */
	private String elevatorId;
	/**
	 * 请求页数，默认加载从第一页开始
	 */
	private int page = 1;
	/**
	 * 刷新前的页数(用于刷新失败时恢复页码)
	 */
	private int prePage;
	/**
	 * 每页请求最大条数
	 */
	private final int MAX_PAGE = 5;

	@Override
	protected void initWidget(View contentView) {
		// Requires an arguments bundle carrying elevatorId; it is sent as the first request
		// parameter.
		elevatorId = getArguments().getString("elevatorId");
		// 下拉刷新
		smartRefreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.smartRefreshLayout);
		// 当页面没有故障记录的时候出现的页面ImageView
		ll_notask = (ImageView) contentView.findViewById(R.id.ll_notask);
		listView = (ListView) contentView.findViewById(R.id.listView);
		// This same list instance backs the adapter, so changing it and calling
		// notifyDataSetChanged updates the rows.
		listTrap = new ArrayList<>();
		// 求助单列表适配器
		mAdapter = new LiftFileHelpAccordAdapter(activity, listTrap);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				Intent intent = new Intent(activity, HelpActivity.class);
				// The fault id is widened to long for the breakdownId extra.
				intent.putExtra("breakdownId", (long) listTrap.get(position).getFaultId());
				startActivity(intent);
			}
		});

		smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// Saves the page so a failed refresh can restore it. For example, at page 3 a
				// failed refresh puts page back to 3.
				prePage = page;
				page = 1;
				// Re-enabled because reaching the last page earlier turned load-more off.
				refreshLayout.setEnableLoadMore(true);
				requestWeb();
			}
		});
		smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Incremented before the request; a failed load decrements it again.
				page++;
				requestWeb();
			}
		});

		sharedPreferencesHelper = new SharedPreferencesHelper(activity, "SharedPreferences_User");
		accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);

	}

	@Override
	protected void initData() {
		smartRefreshLayout.autoRefresh();
	}

	private void requestWeb() {
		List<String> paramsFaultId = new ArrayList<>();
		paramsFaultId.add("elevatorId");
		paramsFaultId.add("spage");
		// Role value 3 selects a different endpoint. A missing value defaults to -1 and uses the
		// trap-task endpoint.
		String url = (int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1) == 3 ? HttpUrlPath.TJY_KONGREN_JIUYUAN : HttpUrlPath.URL_GET_TRAP_TASK;
		RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
			@Override
			public void onSuccess(Object responseObj) {
				// Runs before any page rollback, so it closes the indicator that started this
				// request.
				stopLoad();
				LiftFileHelpAccordBean bean = (LiftFileHelpAccordBean) responseObj;
				if (bean.getResultCode().equals("1")) {
					// 请求成功后不再需要恢复刷新前的页码
					prePage = 0;
					// Page 1 replaces the list instead of appending.
					if (page == 1) {
						listTrap.clear();
					}
					List<TrapTaskEntity> trapTask = bean.getData().getTrapTask();
					if (!NullUtil.isListEmpty(trapTask)) {
						if (page == 1 && ll_notask.getVisibility() == View.VISIBLE) {
							ll_notask.setVisibility(View.GONE);
							listView.setVisibility(View.VISIBLE);
						}
						// A short page is the last one. For example, 3 of 5 items on page 2 shows
						// a toast and disables load-more. On page 1 it only disables load-more.
						if (trapTask.size() < MAX_PAGE) {
							if (page > 1) {
								// 提示已经加载到底了
								ToastUtils.showToast(activity, "已经加载到底了");
							}
							// 不能再加载更多了
							smartRefreshLayout.setEnableLoadMore(false);
						}
						listTrap.addAll(trapTask);
						mAdapter.notifyDataSetChanged();
					} else {
						if (page > 1) {
							// 提示已经加载到底了
							ToastUtils.showToast(activity, "已经加载到底了");
							// 不能再加载更多了
							smartRefreshLayout.setEnableLoadMore(false);
						} else if (page == 1) {
							// An empty first page shows the placeholder image. The list was
							// already cleared, so notifying empties the rows.
							ll_notask.setVisibility(View.VISIBLE);
							listView.setVisibility(View.GONE);
							smartRefreshLayout.setEnableLoadMore(false);
							mAdapter.notifyDataSetChanged();
						}
					}
				} else if (bean.getResultCode().equals("2")) {
					// Result code 2 opens MainActivity with flag 1.
					Intent intent = new Intent(activity, MainActivity.class);
					intent.putExtra("flag", 1);
					startActivity(intent);
				} else {
					ToastUtils.showToast(activity, bean.getReason());
					//显式变回原有页码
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
				ToastUtils.showToast(activity, "请检查您的网络");
				stopLoad();
				//显式变回原有页码
				if (prePage != 0) {
					page = prePage;
					prePage = 0;
				} else {
					page--;
				}
			}
		});
		// Values follow the order of paramsFaultId: elevatorId, then page as text.
		requestWebInfo.requestWeb(url, accessToken, LiftFileHelpAccordBean.class, paramsFaultId, elevatorId, page + "");
	}

	private void stopLoad() {
		// Page 1 means a refresh is running; any later page means a load-more.
		if (page == 1) {
			smartRefreshLayout.finishRefresh();
		} else {
			smartRefreshLayout.finishLoadMore();
		}
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.fragment_lift_file_help_accord;
	}

}
