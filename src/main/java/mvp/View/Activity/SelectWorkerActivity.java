/*
 * Lets the signed-in worker pick a partner from their group before starting a maintenance task,
 * then hands off to the maintenance record screen. The current user is shown on the left from the
 * user preferences. The presenter's worker list fills the recycler, and a tap records the chosen
 * worker, shows them on the right and enables the start button. Starting goes through the
 * presenter: a reply with status "0" triggers a details request, and that reply opens the record
 * screen for a result that, when OK, closes this screen with OK as well.
 */
package mvp.View.Activity;

import adapter.WorkerListAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseActivity;

import bean.GetTongZuBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zzy.lift.R;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.SelectWorker_Activity_Contract;
import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;
import mvp.Presenter.Activity.ZhongTi_SelectWorker_Presenter;

import utils.SharedPreferencesHelper;
import utils.ToastUtils;

import widget.CircularImage;

/**
 * 选择工人
 */
@Route(path = "/ARouterHttp/zhongti/SelectWorkerActivity")
public class SelectWorkerActivity extends BaseActivity<SelectWorker_Activity_Contract.View, SelectWorker_Activity_Contract.Presenter>
        implements SelectWorker_Activity_Contract.View {


    private CircularImage leftImg;
    private TextView leftName;
    private ImageView duihao;
    private CircularImage rightImg;
    private TextView rightName;
    private TextView tishi;
    private RecyclerView recyclerView;
    private Button startTask;
    private SharedPreferencesHelper spsHelper;
    /**
     * Task keys read from the launching bundle; elevatorId, planId, maintainType and
     * twoDimensionCode feed startTask, while planId and the remaining keys are forwarded to the
     * record screen.
     */
    private String elevatorId;
    private String planId;
    private String maintainType;
    private String twoDimensionCode;
    private String elevatorType;
    private String registerCode;
    private String useCompany;
    private int selectType;
    /**
     * Filled only by a list tap, then written to SharedPreferences_Common under SAME_GROUP_NAME
     * and SAME_GROUP_AVATAR in setMaintainDetails.
     */
    private String selectAvatar;
    private String selectName;
    /**
     * Boxed and null until a worker is tapped; the start button stays disabled until then, so the
     * click handler never sends the text "null".
     */
    private Long selectUserId;

    /**
     * Backing list handed to the adapter; the positions the adapter reports on tap index straight
     * into it.
     */
    private List<GetTongZuBean.DataBean.GroupUserListBean> mlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worker;
    }

    @Override
    protected void initView() {
        leftImg = (CircularImage) findViewById(R.id.left_img);
        leftName = (TextView) findViewById(R.id.left_name);
        duihao = (ImageView) findViewById(R.id.duihao);
        rightImg = (CircularImage) findViewById(R.id.right_img);
        rightName = (TextView) findViewById(R.id.right_name);
        tishi = (TextView) findViewById(R.id.tishi);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        startTask = (Button) findViewById(R.id.button);
        // Stays disabled until the item listener in setWorkerList picks a worker.
        startTask.setEnabled(false);

        // Name and avatar default to empty strings; Glide shows the placeholder while loading and
        // the fallback for a null model.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(SelectWorkerActivity.this, "SharedPreferences_User");
        String userName = (String) sharedPreferencesHelper.getSharedPreference("username", "");
        String avatar = (String) sharedPreferencesHelper.getSharedPreference("avatar", "");
        Glide.with(this).load(avatar).apply(new RequestOptions().placeholder(R.drawable.avatar).fallback(R.drawable.avatar)).into(leftImg);
        leftName.setText(userName);
    }

    @Override
    protected void init() {
        mPresenter.reruestWorkerList();  //请求同组工人列表
    }

    @Override
    protected void onClickListener() {
        startTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectUserId is turned into text for the request; the server's answer comes back
                // through startMaintainSuccess.
                mPresenter.startTask(elevatorId, planId, maintainType, twoDimensionCode, String.valueOf(selectUserId));
            }
        });
    }

    @Override
    protected void getBundleValue(Bundle data) {
        super.getBundleValue(data);
        // A null bundle leaves every string field null and selectType 0, and startTask then sends
        // those values as they are.
        if (data != null) {
            elevatorId = data.getString("elevatorId");
            planId = data.getString("planId");
            maintainType = data.getString("maintainType");
            twoDimensionCode = data.getString("twoDimensionCode");
            elevatorType = data.getString("elevatorType");
            registerCode = data.getString("registerCode");
            useCompany = data.getString("useCompany");
            selectType = data.getInt("selectType");
        }

    }

    @Override
    protected void initActionBar() {
        setActionBar("选择工人", R.color.tv_3, R.color.white, true, false);
        Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeface);
    }

    @Override
    public SelectWorker_Activity_Contract.Presenter initPresenter() {
        return new ZhongTi_SelectWorker_Presenter();
    }

    @Override
    public void handleError(String message) {

    }

    @Override
    public void setWorkerList(GetTongZuBean bean) {
        // Called with the presenter's response; entries are appended to mlist before the adapter
        // is built on it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mlist.addAll(bean.getData().getGroupUserList());
        final WorkerListAdapter adapter = new WorkerListAdapter(this, mlist, R.layout.select_workers_item);
        adapter.setOnLitemClickListener(new WorkerListAdapter.OnLitemClickListener() { //item点击事件
            @Override
            public void onclick(final int position) {
                selectUserId = mlist.get(position).getGroupUserId();  //选择的人的ID
                selectAvatar = mlist.get(position).getPortrait(); //存起来给后面做保养记录用
                selectName = mlist.get(position).getGroupUserName();//存起来给后面做保养记录用
                //把选中的显示在右侧
                Glide.with(SelectWorkerActivity.this).load(mlist.get(position).getPortrait()).apply(new RequestOptions().placeholder(R.drawable.avatar).fallback(R.drawable.avatar)).into(rightImg);
                rightName.setText(mlist.get(position).getGroupUserName());
                duihao.setVisibility(View.VISIBLE);
                startTask.setSelected(true);
                startTask.setEnabled(true);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void startMaintainSuccess(String status, String data, String message) {

        // Status "0" moves on to the details request, "2" only shows the server message, and any
        // other status does nothing, leaving the user on this screen.
        if (status.equals("0")) {
            mPresenter.requestMaintainDetails(planId); //查询保养详情
        } else if (status.equals("2")) {
            ToastUtils.showToast(mContext, message);
        }

    }

    @Override
    public void setMaintainDetails(ZhongTi_MaintainList_Bean arrayList) {
        // The details content is not read here; its arrival is the signal to store the chosen
        // partner and open the record tab screen with the task keys.
        Bundle bundle = new Bundle();
        bundle.putString("maintainType", maintainType);
        bundle.putString("planId", planId);
        bundle.putString("elevatorId", elevatorId);
        bundle.putString("elevatorType", elevatorType);
        bundle.putString("registerCode", registerCode);
        bundle.putString("useCompany", useCompany);
        SharedPreferencesHelper sps_common = new SharedPreferencesHelper(this, "SharedPreferences_Common");
        sps_common.put("SAME_GROUP_NAME", selectName);
        sps_common.put("SAME_GROUP_AVATAR", selectAvatar);
        // Started for a result with REQ_MAINTAIN so that onActivityResult can recognise this
        // return.
        ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainRecordTabActivity").with(bundle).navigation(mContext, REQ_MAINTAIN);

    }

    /**
     * Request code checked in onActivityResult; any other code, or a result other than OK, leaves
     * this screen open.
     */
    private final int REQ_MAINTAIN = 2001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passing RESULT_OK up lets the screen that opened this one end the flow too.
        if (requestCode == REQ_MAINTAIN && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            this.finish();
        }
    }
}
