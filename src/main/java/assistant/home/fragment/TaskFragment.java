/*
 * Builds the home work screen from the stored login state and a user-info request. sps holds the
 * access token and the role code isMaitainWorker, and showUser rereads both on every call to
 * choose which sections to show. The name, company, account and type fields come from refreshInfo
 * or the login callbacks. type holds a worker's review status and gates most worker entries
 * through checkWorker, as well as the task-count requests. Login, logout and expiry each end in
 * showUser, so the header follows the stored token.
 */
package assistant.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import assistant.base.WaterBaseFragment;
import assistant.bean.response.UserInfoBean;
import assistant.help.activity.HelpConfirmListActivity;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.message.activity.MessageListActivity;
import assistant.perfectinfo.activity.PerfectInfoActivity;
import assistant.repair.activity.RepairConfirmListActivity;
import assistant.saferconfirm.activity.SaferMaintainConfirmActivity;
import assistant.utils.NullUtil;

import base.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zzy.lift.R;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_LoginActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_TaskCount_Bean;
import mvp.Model.ResponseBean.ZhongTi_UserInfo_Bean;
import mvp.Presenter.Activity.ZhongTi_LoginActivity_Presenter;
import mvp.View.Activity.HomeSearchActivity;
import mvp.View.Activity.NianJianUpdateActivity;
import mvp.View.Activity.SelectRolesActivity;
import mvp.View.Activity.ZhongTi_ScanActivity_View;

import utils.SharedPreferencesHelper;
import utils.ToastUtils;

import widget.DefineDialog;

/**
 * 首页工作：登录的人、审核状态和所属角色的工作入口（1 维保工人，2 安全员，3 特检院所）
 */
public class TaskFragment extends WaterBaseFragment implements View.OnClickListener, ZhongTi_LoginActivity_Contract.View {

    /**
     * Set by the review-result dialog; the next onResume reloads the user info.
     */
    public static boolean NEED_REFRESH;

    private TextView toolbar_title, tv_login, tv_userName, tv_company, tv_status;
    private LinearLayout ll_login, ll_user, ll_worker, ll_safer, ll_tjy;
    private TextView tv_today_maintain, tv_today_repair, tv_maintain_plan, tv_location, tv_elevator_data;
    private TextView tv_maintain_confirm_today, tv_maintain_confirm, tv_repair_confirm, tv_help_confirm;
    private TextView tv_nianjian_update, tv_nianjian_record, tv_lift_search, tv_scan, tv_message;
    private SharedPreferencesHelper sps;
    /**
     * What the header shows. Callers may hand these in before the view exists; initWidget then
     * shows them.
     */
    private String userName, companyName, userAccount;
    /**
     * Holds the stored "type" preference until user info arrives, then the user's examineStatus,
     * and "" after logout; "1" means approved and "2" means under review.
     */
    private String type;
    /**
     * requestCount writes into these same objects, and unLoginAfter swaps in fresh ones so that
     * old counts disappear.
     */
    private ZhongTi_TaskCount_Bean maintainCount = new ZhongTi_TaskCount_Bean();
    private ZhongTi_TaskCount_Bean repairCount = new ZhongTi_TaskCount_Bean();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initWidget(View root) {
        toolbar_title = root.findViewById(R.id.toolbar_title);
        ll_login = root.findViewById(R.id.ll_login);
        tv_login = root.findViewById(R.id.tv_login);
        ll_user = root.findViewById(R.id.ll_user);
        tv_userName = root.findViewById(R.id.tv_userName);
        tv_company = root.findViewById(R.id.tv_company);
        tv_status = root.findViewById(R.id.tv_status);
        ll_worker = root.findViewById(R.id.ll_worker);
        ll_safer = root.findViewById(R.id.ll_safer);
        ll_tjy = root.findViewById(R.id.ll_tjy);
        tv_today_maintain = root.findViewById(R.id.tv_today_maintain);
        tv_today_repair = root.findViewById(R.id.tv_today_repair);
        tv_maintain_plan = root.findViewById(R.id.tv_maintain_plan);
        tv_location = root.findViewById(R.id.tv_location);
        tv_elevator_data = root.findViewById(R.id.tv_elevator_data);
        tv_maintain_confirm_today = root.findViewById(R.id.tv_maintain_confirm_today);
        tv_maintain_confirm = root.findViewById(R.id.tv_maintain_confirm);
        tv_repair_confirm = root.findViewById(R.id.tv_repair_confirm);
        tv_help_confirm = root.findViewById(R.id.tv_help_confirm);
        tv_nianjian_update = root.findViewById(R.id.tv_nianjian_update);
        tv_nianjian_record = root.findViewById(R.id.tv_nianjian_record);
        tv_lift_search = root.findViewById(R.id.tv_lift_search);
        tv_scan = root.findViewById(R.id.tv_scan);
        tv_message = root.findViewById(R.id.tv_message);
        // Every tappable entry shares this fragment as its listener, and onClick dispatches by
        // view id.
        TextView[] clicks = {tv_login, tv_status, tv_today_maintain, tv_today_repair, tv_maintain_plan, tv_location,
                tv_elevator_data, tv_maintain_confirm_today, tv_maintain_confirm, tv_repair_confirm, tv_help_confirm,
                tv_nianjian_update, tv_nianjian_record, tv_lift_search, tv_scan, tv_message};
        for (TextView tv : clicks) {
            tv.setOnClickListener(this);
        }
        toolbar_title.setText("工作");
        Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeFace);
        sps = new SharedPreferencesHelper(activity, "SharedPreferences_User");
        // A type that loginAfter set before the view existed is kept; otherwise the stored value
        // is used.
        if (type == null) {
            type = (String) sps.getSharedPreference("type", "");
        }
        // Shows the cached state first; refreshInfo may then update it from the server.
        showUser();
        refreshInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before reloading, so one setting of the flag causes exactly one reload.
        if (NEED_REFRESH) {
            NEED_REFRESH = false;
            refreshInfo();
        }
    }

    /**
     * 重新请求登录人的信息
     */
    public void refreshInfo() {
        // Before initWidget has run, sps is null and nothing happens.
        if (sps == null) {
            return;
        }
        String accessToken = (String) sps.getSharedPreference("accessToken", null);
        // No token means logged out, so the fields are cleared and the login entry is shown.
        if (NullUtil.isStringEmpty(accessToken)) {
            unLoginAfter();
            return;
        }
        int isWorker = (int) sps.getSharedPreference("isMaitainWorker", -1);
        // Role 3 makes no server request: its name comes from preferences, and no counts are
        // fetched.
        if (isWorker == 3) {
            userName = (String) sps.getSharedPreference("tejianyuan_name", "");
            showUser();
            return;
        }
        List<String> params = new ArrayList<>();
        params.add("userType");
        RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                UserInfoBean bean = (UserInfoBean) responseObj;
                // "1" fills the header, "2" means the login expired, and anything else shows the
                // server's reason.
                if ("1".equals(bean.getResultCode())) {
                    setUserInfo2(bean);
                } else if ("2".equals(bean.getResultCode())) {
                    fightUser();
                } else {
                    ToastUtils.showToast(activity, bean.getReason());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(activity, "请检查您的网络");
            }
        });
        // The role code goes along as a string, for example 2 becomes "2", together with the token
        // and the class to parse into.
        requestWebInfo.requestWeb(HttpUrlPath.URL_USER_GET_USER_INFO, accessToken, UserInfoBean.class, params, "" + isWorker);
    }

    public void setUserInfo2(UserInfoBean bean) {
        // A success response must carry both data and user, or these calls throw.
        userName = bean.getData().getUser().getName();
        companyName = bean.getData().getUser().getCompany();
        userAccount = bean.getData().getUser().getUserAccount();
        // examineStatus becomes type, which decides the status text and whether counts are
        // requested.
        type = bean.getData().getUser().getExamineStatus();
        showUser();
        requestCounts();
    }

    /**
     * 登录失效
     */
    public void fightUser() {
        // Built on the application context, so no attached activity is needed; it writes the same
        // SharedPreferences_User file that sps reads.
        SharedPreferencesHelper helper = new SharedPreferencesHelper(BaseApplication.getApplication(), "SharedPreferences_User");
        // An empty token makes every later showUser and refreshInfo treat the user as logged out.
        helper.put("accessToken", "");
        helper.put("type", "");
        ToastUtils.showToast(BaseApplication.getApplication(), "登录已失效，请重新登录");
        unLoginAfter();
    }

    /**
     * 注册后用手机号和密码直接登录，与登录页同一个请求
     */
    public void login(String phone, String pwd) {
        // A new presenter for each call, attached to this fragment as its view so that
        // loginSuccess arrives here.
        ZhongTi_LoginActivity_Presenter presenter = new ZhongTi_LoginActivity_Presenter();
        presenter.setmContext(activity);
        presenter.attatchWindow(this);
        // The presenter takes EditTexts, so throwaway ones are built to carry the phone and
        // password.
        EditText phoneEt = new EditText(activity);
        phoneEt.setText(phone);
        EditText pwdEt = new EditText(activity);
        pwdEt.setText(pwd);
        // Only maintenance workers register, so the login is a worker's.
        presenter.requestLogin(phoneEt, pwdEt, "1");
    }

    @Override
    public void loginSuccess(final ZhongTi_UserInfo_Bean userInfo) {
        // Recorded as role 1 before showUser runs, so the worker section appears.
        sps.put("isMaitainWorker", 1);
        // The presenter stores the token only after this call returns, so the home is updated
        // once it has.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                loginAfter(userInfo.getName(), userInfo.getCompany(), userInfo.getExamineStatus(), userInfo.getUserAccount(), userInfo.getIfRead());
            }
        });
    }

    /**
     * showUser still decides visibility from the stored token and role, so the token must already
     * be saved when this runs.
     */
    public void loginAfter(String username, String companyName, String type, String userAccount, String ifRead) {
        this.userName = username;
        this.companyName = companyName;
        this.type = type;
        this.userAccount = userAccount;
        showUser();
        // requestCounts asks for counts only for an approved worker.
        requestCounts();
    }

    public void unLoginAfter() {
        userName = null;
        companyName = null;
        userAccount = null;
        // Set to "" rather than null, so initWidget's null check does not reload it from
        // preferences.
        type = "";
        maintainCount = new ZhongTi_TaskCount_Bean();
        repairCount = new ZhongTi_TaskCount_Bean();
        showUser();
    }

    /**
     * Shows the header and the entries of the stored role.
     */
    private void showUser() {
        // Before initWidget the views do not exist yet, so nothing is shown.
        if (sps == null) {
            return;
        }
        String accessToken = (String) sps.getSharedPreference("accessToken", null);
        int isWorker = (int) sps.getSharedPreference("isMaitainWorker", -1);
        // Being logged in means a non-empty stored token; the in-memory fields do not decide it.
        boolean login = !NullUtil.isStringEmpty(accessToken);
        ll_login.setVisibility(login ? View.GONE : View.VISIBLE);
        ll_user.setVisibility(login ? View.VISIBLE : View.GONE);
        // Each role code shows its own section; for example role 3 shows ll_tjy and the scan entry
        // but not messages.
        ll_worker.setVisibility(login && isWorker == 1 ? View.VISIBLE : View.GONE);
        ll_safer.setVisibility(login && isWorker == 2 ? View.VISIBLE : View.GONE);
        ll_tjy.setVisibility(login && isWorker == 3 ? View.VISIBLE : View.GONE);
        tv_scan.setVisibility(login && (isWorker == 1 || isWorker == 3) ? View.VISIBLE : View.GONE);
        tv_message.setVisibility(login && (isWorker == 1 || isWorker == 2) ? View.VISIBLE : View.GONE);
        if (!login) {
            return;
        }
        // An empty name falls back to the account.
        tv_userName.setText(NullUtil.isStringEmpty(userName) ? userAccount : userName);
        tv_company.setText(isWorker == 3 ? "特检院所" : companyName);
        // The role comes before type: safety officers and institutes get a fixed label, not a
        // review state.
        if (isWorker == 2) {
            tv_status.setText("安全员");
        } else if (isWorker == 3) {
            tv_status.setText("");
        } else if ("1".equals(type)) {
            tv_status.setText("审核通过");
        } else if ("2".equals(type)) {
            tv_status.setText("审核中");
        } else {
            tv_status.setText("未完善信息，去完善");
        }
        // Shows whatever the count holders have now; requestCount rewrites both labels when its
        // data arrives.
        tv_today_maintain.setText("今日保养（未完成" + maintainCount.getUnFinishNum() + "）");
        tv_today_repair.setText("今日急修（未完成" + repairCount.getUnFinishNum() + "）");
    }

    /**
     * A worker whose information is approved sees how many of today's tasks are left.
     */
    private void requestCounts() {
        // Counts need role 1 and type "1"; the sps check covers calls made before initWidget.
        if (sps != null && (int) sps.getSharedPreference("isMaitainWorker", -1) == 1 && "1".equals(type)) {
            requestCount(HttpUrlPath.URL_GET_MAINTAIN_TASK_COUNT, maintainCount);
            requestCount(HttpUrlPath.URL_GET_BREAKDOWN_TASK_COUNT, repairCount);
        }
    }

    /**
     * Writes into the holder it is given, so whichever of the two requests lands second still sees
     * the other's result.
     */
    private void requestCount(String url, final ZhongTi_TaskCount_Bean count) {
        HttpUtils.getInstance(activity).getRequest(url, new RequestParam(), new OnResultObjectCallBack<ZhongTi_TaskCount_Bean>(activity) {
            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object tag, ZhongTi_TaskCount_Bean bean) {
                if (isSuccess && bean != null) {
                    count.setUnFinishNum(bean.getUnFinishNum());
                    count.setFinishNum(bean.getFinishNum());
                    // Both labels are rewritten each time, because either request may land first.
                    tv_today_maintain.setText("今日保养（未完成" + maintainCount.getUnFinishNum() + "）");
                    tv_today_repair.setText("今日急修（未完成" + repairCount.getUnFinishNum() + "）");
                }
            }

            @Override
            public void onFailure(Object tag, Exception e) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // Started on the host activity, so MainActivity receives the LOGIN result.
                getActivity().startActivityForResult(new Intent(activity, SelectRolesActivity.class), MainActivity.LOGIN);
                break;
            case R.id.tv_status:
                // Only a worker whose type is neither "1" nor "2" is sent to complete the
                // information; for anyone else the tap does nothing.
                if ((int) sps.getSharedPreference("isMaitainWorker", -1) == 1 && !"1".equals(type) && !"2".equals(type)) {
                    getActivity().startActivityForResult(new Intent(activity, PerfectInfoActivity.class), MainActivity.COMPLETE_INFO);
                }
                break;
            case R.id.tv_today_maintain:
                if (checkWorker()) {
                    openTodayTask("maintain", maintainCount);
                }
                break;
            case R.id.tv_today_repair:
                if (checkWorker()) {
                    openTodayTask("repair", repairCount);
                }
                break;
            case R.id.tv_maintain_plan:
                if (checkWorker()) {
                    ARouter.getInstance().build("/ARouterHttp/zhongti/MaintainPlanActivity").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).navigation();
                }
                break;
            case R.id.tv_scan:
                // Institutes scan without the worker check; workers need approval first.
                if ((int) sps.getSharedPreference("isMaitainWorker", -1) == 3) {
                    openScan(ZhongTi_ScanActivity_View.TEJIANYUAN);
                } else if (checkWorker()) {
                    openScan(ZhongTi_ScanActivity_View.HOME_TYPE);
                }
                break;
            case R.id.tv_location:
                if (checkWorker()) {
                    openScan(ZhongTi_ScanActivity_View.LOCATION_TYPE);
                }
                break;
            case R.id.tv_message:
                // Safety officers skip the worker check; everyone else needs approval.
                if ((int) sps.getSharedPreference("isMaitainWorker", -1) == 2 || checkWorker()) {
                    startActivity(new Intent(activity, MessageListActivity.class));
                }
                break;
            case R.id.tv_elevator_data:
                if (checkWorker()) {
                    ARouter.getInstance().build("/ARouterHttp/zhongti/ElevatorDataActivity").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).navigation();
                }
                break;
            case R.id.tv_maintain_confirm_today:
                // flag 0 comes from the today entry and 1 from the general entry; both report back
                // to MainActivity under REPAIR_LIST_BACK_REFRESH.
                getActivity().startActivityForResult(new Intent(activity, SaferMaintainConfirmActivity.class).putExtra("flag", 0), MainActivity.REPAIR_LIST_BACK_REFRESH);
                break;
            case R.id.tv_maintain_confirm:
                getActivity().startActivityForResult(new Intent(activity, SaferMaintainConfirmActivity.class).putExtra("flag", 1), MainActivity.REPAIR_LIST_BACK_REFRESH);
                break;
            case R.id.tv_repair_confirm:
                getActivity().startActivityForResult(new Intent(activity, RepairConfirmListActivity.class), MainActivity.REPAIR_LIST_BACK_REFRESH);
                break;
            case R.id.tv_help_confirm:
                getActivity().startActivityForResult(new Intent(activity, HelpConfirmListActivity.class), MainActivity.HELP_CUT);
                break;
            case R.id.tv_nianjian_update:
                // type 1 comes from the update entry and 2 from the record entry of the same
                // screen.
                startActivity(new Intent(activity, NianJianUpdateActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_nianjian_record:
                startActivity(new Intent(activity, NianJianUpdateActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_lift_search:
                startActivity(new Intent(activity, HomeSearchActivity.class));
                break;
        }
    }

    /**
     * A worker works only once his information is approved: 0/3 are asked to complete it, 2 is
     * under review.
     */
    private boolean checkWorker() {
        if ("1".equals(type)) {
            return true;
        }
        if ("2".equals(type)) {
            ToastUtils.showToast(activity, "审核中");
            return false;
        }
        // Any other type, for example "" or "0", is offered the completion screen instead of the
        // action.
        new DefineDialog.Builder(activity).setTitle("温馨提示")
                .setMessage("您还没有完善信息")
                .setPositiveButton("去完善", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().startActivityForResult(new Intent(activity, PerfectInfoActivity.class), MainActivity.COMPLETE_INFO);
                    }
                }).setNegativeButton("暂不完善", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
        // Returns false even after the dialog, so the action does not run from this tap; the user
        // taps again once approved.
        return false;
    }

    private void openTodayTask(String taskType, ZhongTi_TaskCount_Bean count) {
        Bundle bundle = new Bundle();
        bundle.putString("taskType", taskType);
        // Passes the counts the holder has now, which may be from before the count request
        // returns.
        bundle.putInt("unFinishCount", count.getUnFinishNum());
        bundle.putInt("finishCount", count.getFinishNum());
        ARouter.getInstance().build("/ARouterHttp/zhongti/TodayTaskActivity").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).with(bundle).navigation();
    }

    private void openScan(int scanType) {
        Bundle bundle = new Bundle();
        // One scan screen serves the home, location and institute modes, chosen by this int.
        bundle.putInt("type", scanType);
        ARouter.getInstance().build("/ARouterHttp/zhongti/ScanActivity").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).with(bundle).navigation();
    }
}
