/*
 * Shows a paged list of notification messages from the server, with pull-to-refresh and load-more
 * driven by a SmartRefreshLayout. Both gestures adjust the page counter and call requestWeb. Its
 * callback merges the returned page into listMessage, marks which rows show a time header, and
 * notifies the MessageListAdapter built on that same list. page and prePage together let a failed
 * request roll the counter back, and prePage is nonzero only while a refresh is in flight. The
 * back button and the back key both open MainActivity with flag 2, and a result code of "2" opens
 * it with flag 1.
 */
package assistant.message.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.bean.response.MessageBean;
import assistant.bean.response.MessageListEntity;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.message.adapter.MessageListAdapter;
import assistant.utils.NullUtil;
import assistant.utils.StatusBarUtil;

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

public class MessageListActivity extends WaterBaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private RelativeLayout rl_back;
    private RelativeLayout rl_right;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private List<MessageListEntity> listMessage;
    /**
     * Sent as "spage"; starts at 1 and returns to 1 on every refresh.
     */
    private int page = 1;
    /**
     * The page held before a refresh reset page to 1. A value of 0 means no refresh is pending, so
     * a failure undoes a load-more by decrementing instead.
     */
    private int prePage;
    private String accessToken;
    private int isWorker;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * A server page with fewer messages than this is taken as the last one and turns load-more
     * off.
     */
    private final int MAX_PAGE = 15;
    private ListView listView;
    private MessageListAdapter mAdapter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void initWidget() {
        StatusBarUtil.setColor(MessageListActivity.this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(MessageListActivity.this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        listView = (ListView) findViewById(R.id.listView);
        rl_back.setOnClickListener(this);
        tv_title.setText("通知提醒");
        Typeface mtypeface = Typeface.createFromAsset(getAssets(), "fonts/type1.TTF");
        tv_title.setTypeface(mtypeface);
        rl_right.setVisibility(View.GONE);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Saved so a failed refresh can restore it. For example, refreshing from page 3
                // sets prePage 3 and page 1, and a failure puts page back to 3.
                prePage = page;
                page = 1;
                // A short page earlier may have disabled load-more, and a refresh starts over, so
                // it is turned back on.
                refreshlayout.setEnableLoadMore(true);
                requestWeb();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request, and the callbacks decrement it on failure. For
                // example, page 2 becomes 3 and falls back to 2.
                page++;
                requestWeb();
            }
        });
        sharedPreferencesHelper = new SharedPreferencesHelper(MessageListActivity.this, "SharedPreferences_User");
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
        // The value 1 sends an empty status in requestWeb; any other value, including the default
        // -1, sends "2".
        isWorker = (Integer) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1);
        listMessage = new ArrayList<>();
        mAdapter = new MessageListAdapter(MessageListActivity.this, listMessage);
        listView.setAdapter(mAdapter);
    }

    @Override
    protected void intiData() {
        // Fires the refresh listener set in initWidget, so the first load goes through onRefresh
        // with page 1.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("flag", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * Overrides the default back behaviour without calling super, so the key opens MainActivity
     * with flag 2 rather than only finishing this screen.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("flag", 2);
        startActivity(intent);
    }

    private void requestWeb() {
        // Names pair by position with the value array passed at the end, so "spage" takes page and
        // "status" takes status; both must keep the same order.
        List<String> paramter = new ArrayList<>();
        paramter.add("spage");
        paramter.add("status");
        String status = "";
        if (isWorker == 1) {
            //维保人员
            status = "";
        } else {
            status = "2";
        }
        RequestWebInfo mRequestWebInfo = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                String jsonSource = RequestWebInfo.jsonInfo;
                // Runs before page is touched, because stopLoad chooses finishRefresh or
                // finishLoadMore from the page this request used.
                stopLoad();
                MessageBean mMessageBean = (MessageBean) responseObj;
                if (mMessageBean.getResultCode().equals("1")) {
                    prePage = 0;
                    if (page == 1) {
                        // A refresh replaces the rows and later pages append to them. The field is
                        // updated in place because it is the list object handed to the adapter.
                        listMessage.clear();
                    }
                    // This local holds only the newly returned page and hides the field, which is
                    // reached below through MessageListActivity.this.
                    List<MessageListEntity> listMessage = mMessageBean.getData().getMessageList();
                    if (!NullUtil.isListEmpty(listMessage)) {
                        // For example, 12 messages on page 2 mean there are no more pages, so the
                        // toast appears and load-more is disabled. On page 1 load-more is disabled
                        // without the toast.
                        if (listMessage.size() < MAX_PAGE) {
                            if (page > 1) {
                                ToastUtils.showToast(MessageListActivity.this, "已经加载到底了");
                            }
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                        MessageListActivity.this.listMessage.addAll(mMessageBean.getData().getMessageList());
                        // Runs over the whole list so the first row of an appended page is
                        // compared with the last row of the previous page. Row 0 always shows its
                        // time, and any other row shows it only when createTime differs from the
                        // row above. For example, times A, A, B give shown, hidden, shown.
                        for (int i = 0; i < MessageListActivity.this.listMessage.size(); i++) {
                            if (i == 0) {
                                MessageListActivity.this.listMessage.get(i).setShowTime(true);
                            } else {
                                if (MessageListActivity.this.listMessage.get(i).getCreateTime().equals(MessageListActivity.this.listMessage.get(i - 1).getCreateTime())) {
                                    MessageListActivity.this.listMessage.get(i).setShowTime(false);
                                } else {
                                    MessageListActivity.this.listMessage.get(i).setShowTime(true);
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty later page only ends paging, and page is not decremented. An
                        // empty first page still notifies, so the just-cleared list shows as
                        // empty.
                        if (page > 1) {
                            ToastUtils.showToast(MessageListActivity.this, "已经加载到底了");
                            smartRefreshLayout.setEnableLoadMore(false);
                        } else if (page == 1) {
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (mMessageBean.getResultCode().equals("2")) {
                    Intent intent = new Intent(MessageListActivity.this, MainActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(MessageListActivity.this, mMessageBean.getReason());
                    // Restores the pre-refresh page if a refresh failed, otherwise undoes the
                    // load-more increment.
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
                ToastUtils.showToast(MessageListActivity.this, "请检查您的网络");
                stopLoad();
                if (prePage != 0) {
                    page = prePage;
                    prePage = 0;
                } else {
                    page--;
                }
            }
        });
        mRequestWebInfo.requestWeb(
                HttpUrlPath.URL_USER_MESSAGE_LIST,
                accessToken,
                MessageBean.class,
                paramter,
                new String[]{page + "", status});
    }

    /**
     * Relies on page still holding the value the finished request used. Page 1 ends the refresh
     * animation, and any other page ends load-more.
     */
    private void stopLoad() {
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }
}
