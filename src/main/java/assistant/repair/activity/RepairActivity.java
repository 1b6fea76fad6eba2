/*
 * Shows one emergency repair record, fetched by faultId, and offers the next step for the user's
 * role and the record's status. The start of the screen (autoRefresh), pull-to-refresh, onRestart
 * and onNewIntent all end in requestDetail, whose callback fills the views through setDetail. The
 * role flag isWorker, read from shared preferences, picks the endpoint (3) and the action button
 * (1 for the worker, 2 for the safety officer). enterFlag and haveHandle together decide in back()
 * whether to return a result to the caller or open MainActivity.
 */
package assistant.repair.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterBaseActivity;
import assistant.bean.response.RepairDetailBean;
import assistant.help.adapter.HelpPicAdapter;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.saferconfirm.activity.SaferCommitMaintainActivity;
import assistant.utils.ImageLoader;
import assistant.utils.NullUtil;
import assistant.utils.StatusBarUtil;
import assistant.widge.bigpic.BigPicActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import http.HttpUrlPath;

import java.util.ArrayList;
import java.util.List;

import utils.GradientDrawableUtils;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

import widget.MyGridView;

/**
 * 应急维修工单：详情和状态（0 待出动，3 待到达，2 维修中，4 待提交报告，6 待确认，1 已完成，5 已中止）。
 * 维保工人从这里去处理，安全员确认状态 6 的记录。
 */
public class RepairActivity extends WaterBaseActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private TextView tv_title, tv_status, tv_elevator_name, tv_register_code, tv_address, tv_elevator_floor,
            tv_fault_type, tv_fault_describe, tv_from_type, tv_contact_number, tv_create_time, tv_maintain_user,
            tv_fault_reason, tv_result_opinion, tv_commit_person, tv_confirm_option, tv_safer_info, tv_handle;
    private LinearLayout ll_report, ll_confirm;
    private ImageView iv_safer_sign;
    private MyGridView gridView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Image urls shared with helpPicAdapter and passed to BigPicActivity; it is cleared and
     * refilled in place so the adapter keeps the same list object.
     */
    private ArrayList<String> listPic;
    private HelpPicAdapter helpPicAdapter;
    /**
     * 0 when the intent has no faultId extra; onNewIntent can replace it.
     */
    private long faultId;
    private int enterFlag;//当0的时候返回首页 当1的时候返回上一页
    /**
     * Role flag from preferences, -1 when unset; setDetail acts on 1 and 2, and requestDetail acts
     * on 3.
     */
    private int isWorker;
    /**
     * -1 until the first detail arrives.
     */
    private int status = -1;
    private String accessToken;
    /**
     * Set once the user went on to handle or confirm; with enterFlag 1 the caller is then told to
     * refresh.
     */
    private boolean haveHandle;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_repair;
    }

    @Override
    protected void initWidget() {
        // Alpha 0 leaves the white unchanged, and light mode makes the icons dark so they stay
        // visible on white.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        // Read here, before intiData's autoRefresh sends the first request that uses them.
        faultId = getIntent().getLongExtra("faultId", 0);
        enterFlag = getIntent().getIntExtra("enterFlag", 0);

        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_elevator_name = (TextView) findViewById(R.id.tv_elevator_name);
        tv_register_code = (TextView) findViewById(R.id.tv_register_code);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_elevator_floor = (TextView) findViewById(R.id.tv_elevator_floor);
        tv_fault_type = (TextView) findViewById(R.id.tv_fault_type);
        tv_fault_describe = (TextView) findViewById(R.id.tv_fault_describe);
        tv_from_type = (TextView) findViewById(R.id.tv_from_type);
        tv_contact_number = (TextView) findViewById(R.id.tv_contact_number);
        tv_create_time = (TextView) findViewById(R.id.tv_create_time);
        tv_maintain_user = (TextView) findViewById(R.id.tv_maintain_user);
        ll_report = (LinearLayout) findViewById(R.id.ll_report);
        tv_fault_reason = (TextView) findViewById(R.id.tv_fault_reason);
        tv_result_opinion = (TextView) findViewById(R.id.tv_result_opinion);
        gridView = (MyGridView) findViewById(R.id.gridView);
        tv_commit_person = (TextView) findViewById(R.id.tv_commit_person);
        ll_confirm = (LinearLayout) findViewById(R.id.ll_confirm);
        tv_confirm_option = (TextView) findViewById(R.id.tv_confirm_option);
        iv_safer_sign = (ImageView) findViewById(R.id.iv_safer_sign);
        tv_safer_info = (TextView) findViewById(R.id.tv_safer_info);
        tv_handle = (TextView) findViewById(R.id.tv_handle);
        rl_back.setOnClickListener(this);
        tv_handle.setOnClickListener(this);

        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/type1.TTF");
        tv_title.setTypeface(type);
        tv_title.setText("应急维修详情");
        tv_handle.setBackgroundDrawable(GradientDrawableUtils.getBackGround(getResources().getDimension(R.dimen.dm040), getResources().getColor(R.color.blue1), 0, 0));

        listPic = new ArrayList<String>();
        helpPicAdapter = new HelpPicAdapter(this, listPic);
        gridView.setAdapter(helpPicAdapter);
        // Opens the viewer on the tapped index, with the whole list.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RepairActivity.this, BigPicActivity.class);
                intent.putExtra("listPic", listPic);
                intent.putExtra("site", position);
                startActivity(intent);
            }
        });

        // Only pull-down refresh is used, because the screen shows a single record.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestDetail();
            }
        });

        // Token and role are read once, so a later change in preferences is seen only when the
        // activity is created again.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(this, "SharedPreferences_User");
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
        isWorker = (int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1);
    }

    @Override
    protected void intiData() {
        // autoRefresh shows the refresh header and fires onRefresh, which calls requestDetail.
        smartRefreshLayout.autoRefresh();
    }

    private void requestDetail() {
        // The single key faultId pairs with the single value passed last to requestWeb.
        List<String> keyList = new ArrayList<>();
        keyList.add("faultId");
        RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // Each callback stops the refresh header first, so it does not keep spinning after
                // a reply.
                smartRefreshLayout.finishRefresh();
                RepairDetailBean bean = (RepairDetailBean) responseObj;
                // resultCode 1 means success, and a missing detail closes the screen without a
                // message. 2 opens MainActivity with flag 1. Any other code shows the server's
                // reason.
                if ("1".equals(bean.getResultCode())) {
                    if (bean.getData() != null && bean.getData().getFaultDetail() != null) {
                        setDetail(bean.getData().getFaultDetail());
                    } else {
                        finish();
                    }
                } else if ("2".equals(bean.getResultCode())) {
                    // This screen is not finished here, so it stays on the back stack under
                    // MainActivity.
                    Intent intent = new Intent(RepairActivity.this, MainActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(RepairActivity.this, bean.getReason());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                smartRefreshLayout.finishRefresh();
                ToastUtils.showToast(RepairActivity.this, "服务器请求失败");
            }
        });
        // The special-inspection institute reads the same record through its own endpoint.
        String url = isWorker == 3 ? HttpUrlPath.TJY_WEIXIU_DETIAL : HttpUrlPath.URL_REPAIR_DETAIL;
        // faultId + "" turns the long into its decimal text, for example 1024 becomes "1024".
        requestWebInfo.requestWeb(url, accessToken, RepairDetailBean.class, keyList, faultId + "");
    }

    private void setDetail(RepairDetailBean.DataEntity.FaultDetailEntity detail) {
        // Kept in the field; every visibility choice below reads it.
        status = detail.getBreakdownStatus();
        tv_elevator_name.setText(text(detail.getElevatorName()));
        tv_register_code.setText(text(detail.getRegisterCode()));
        tv_address.setText(text(detail.getAddress()));
        tv_elevator_floor.setText(text(detail.getElevatorFloor()));
        tv_fault_type.setText(text(detail.getBreakdownFaultType()));
        tv_fault_describe.setText(text(detail.getBreakdownDescribe()));
        // fromType codes 0, 1 and 2 map to a source label; any other value is shown as received,
        // or as -- when empty.
        if ("0".equals(detail.getFromType())) {
            tv_from_type.setText("乘梯人公众号");
        } else if ("1".equals(detail.getFromType())) {
            tv_from_type.setText("电梯应急处置服务平台");
        } else if ("2".equals(detail.getFromType())) {
            tv_from_type.setText("乘梯人小程序");
        } else {
            tv_from_type.setText(text(detail.getFromType()));
        }
        tv_contact_number.setText(text(detail.getContactNumber()));
        tv_create_time.setText(text(detail.getCreateTime()));
        tv_maintain_user.setText(text(detail.getMaintainUserName()) + "  " + text(detail.getMaintainUserMobile()));

        // Indexed by status, so the order must follow the codes: status 4 gives names[4], 等待提交报告,
        // and status 6 gives 待确认. Any value outside 0 to 6, including the initial -1, shows --.
        String[] names = {"待出动", "已完成", "等待维修成功", "等待到达现场", "等待提交报告", "已中止", "待确认"};
        tv_status.setText(status >= 0 && status < names.length ? names[status] : "--");

        // The report exists once the record is waiting for confirmation or confirmed.
        if (status == 6 || status == 1) {
            ll_report.setVisibility(View.VISIBLE);
            // Falls back to breakdownAnalyse when faultReason is null or empty.
            tv_fault_reason.setText(text(NullUtil.isStringEmpty(detail.getFaultReason()) ? detail.getBreakdownAnalyse() : detail.getFaultReason()));
            tv_result_opinion.setText(text(detail.getResultOpinion()));
            tv_commit_person.setText("提交人：" + text(detail.getSubmitUser()) + " " + text(detail.getSubmitTime()));
            // Cleared before adding, so repeated refreshes do not append the same pictures twice.
            listPic.clear();
            if (detail.getDisposeFileCode() != null) {
                listPic.addAll(detail.getDisposeFileCode());
            }
            helpPicAdapter.notifyDataSetChanged();
        } else {
            ll_report.setVisibility(View.GONE);
        }
        // Only a completed record (1) shows the safety officer's opinion, signature and time.
        if (status == 1) {
            ll_confirm.setVisibility(View.VISIBLE);
            tv_confirm_option.setText(text(detail.getSafetyOfficerConfirmOpinion()));
            ImageLoader.getInstance().loadImage(this, detail.getSafetyOfficerSignUrl(), R.mipmap.default_error, iv_safer_sign);
            tv_safer_info.setText("确认人：" + text(detail.getSafetyOfficerName()) + "  " + text(detail.getSafetyOfficerConfirmTime()));
        } else {
            ll_confirm.setVisibility(View.GONE);
        }

        // Made visible first, then hidden again when no role and status pair matches. The worker
        // (1) sees it for the open statuses 0, 3, 2 and 4; the safety officer (2) sees it only at
        // 6.
        tv_handle.setVisibility(View.VISIBLE);
        if (isWorker == 1 && (status == 0 || status == 3 || status == 2 || status == 4)) {
            tv_handle.setText("去处理");
        } else if (isWorker == 2 && status == 6) {
            tv_handle.setText("确认应急维修记录");
        } else {
            tv_handle.setVisibility(View.GONE);
        }
    }

    /**
     * Null and empty both become --, so no field is left blank.
     */
    private String text(String value) {
        return NullUtil.isStringEmpty(value) ? "--" : value;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                back();
                break;
            case R.id.tv_handle:
                // Set before leaving, so back() reports a change even if the user returns without
                // completing anything.
                haveHandle = true;
                if (isWorker == 2) {
                    // The officer screen receives the fault id under the planId key.
                    Intent intent = new Intent(this, SaferCommitMaintainActivity.class);
                    intent.putExtra("planId", faultId);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    // Dispatch, arrival with position and scan, and the repair receipt.
                    Bundle bundle = new Bundle();
                    // This route takes the id as a string, while the officer screen gets it as a
                    // long.
                    bundle.putString("faultId", faultId + "");
                    ARouter.getInstance().build("/ARouterHttp/zhongti/RepairDetailActivity").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).with(bundle).navigation();
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        // onRestart also runs after returning from the picture viewer, so that return refreshes
        // the record too.
        super.onRestart();
        // Back from handling or confirming: show the new status.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the current id when the new intent carries no faultId.
        faultId = intent.getLongExtra("faultId", faultId);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * With enterFlag 1 the caller gets RESULT_OK only if the handle button was tapped. Otherwise
     * MainActivity opens with flag 2 and this screen closes.
     */
    private void back() {
        if (enterFlag == 1) {
            if (haveHandle) {
                setResult(RESULT_OK);
            }
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("flag", 2);
            startActivity(intent);
            finish();
        }
    }
}
