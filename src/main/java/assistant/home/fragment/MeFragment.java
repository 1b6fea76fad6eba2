/*
 * Renders the "me" tab: either a login prompt or the signed-in user's profile, plus menu entries
 * that open other screens. initWidget binds the views, shows the stored version status and calls
 * requestUserInfo, which runs again each time setUserVisibleHint reports the fragment visible.
 * requestUserInfo fills the shared fields accessToken, type, isWorker and userBean and writes the
 * worker flag to the "SharedPreferences_User" file. onClick reads those values to decide whether
 * an entry opens, asks the user to log in or complete their info, or shows a toast. The update
 * flow runs from the check-update entry through UpdatePop and MainActivity to updateApp, which
 * downloads the package under a progress dialog, shows network speed through mHandler and then
 * launches the installer.
 */
package assistant.home.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.aboutus.AboutOurActivity;
import assistant.base.WaterBaseFragment;
import assistant.bean.response.UserInfoBean;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.perfectinfo.activity.PerfectInfoActivity;
import assistant.setting.activity.SettingActivity;
import assistant.utils.NullUtil;

import bean.TJYUserInfoBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.tamic.novate.callback.RxFileCallBack;
import com.tamic.novate.util.FileUtil;
import com.zzy.lift.R;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mvp.Model.ResponseBean.ZhongTi_Unity_BaseBean;
import mvp.Model.ResponseBean.ZhongTi_Unity_Bean;
import mvp.Model.ResponseBean.ZhongTi_UserInfo_Bean;
import mvp.View.Activity.SelectRolesActivity;
import mvp.View.Activity.ZhongTi_MyInforActivity_View;

import utils.AppUtils;
import utils.ImageUtils;
import utils.NetSpeed;
import utils.NetSpeedTimer;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;
import utils.UpdatePop;

import widget.CircularImage;
import widget.DefineDialog;

/**
 * Acts as its own click listener for every menu view and as the UpdatePop listener, so both the
 * menu clicks and the popup's update button come back into this class.
 */
public class MeFragment extends WaterBaseFragment implements View.OnClickListener, UpdatePop.Listener {

    private TextView toolbar_title, tv_version, mProgressText, update_progress_text1;
    private LinearLayout ll_login, ll_myinfo, line1, line2, line3, line4;
    private RelativeLayout myinfor_re;
    private ImageView my_editor_img, iv_logo;
    private CircularImage ig_headImg;
    private TextView tv_userName;
    private TextView tv_userAccount;
    private TextView left_statistics;
    private TextView left_about;
    private SharedPreferences sps;
    private ImageView iv_login;
    private TextView mylift_btn, left_checkapk;
    private TextView applylift_btn;
    private TextView left_feedback;
    private TextView left_workhelp;
    private TextView explan_tv;
    private TextView left_setting;
    private ProgressBar mProgress;
    private TextView left_updatepassword;
    /**
     * Examine status parsed from the user-info response, or 0 when that field is empty; the code's
     * own comments name 1 passed, 2 under review and 3 incomplete info. onClick combines it with
     * the worker flag to block entries.
     */
    private int type;
    private MainActivity mainActivity;
    private TextView fuwuxieyi;
    private UpdatePop updatePop;

    /**
     * dismissProgressDialog uses both this dialog and netSpeedTimer, so it relies on
     * showProgressDialog and updateApp having assigned them first.
     */
    private Dialog downloadDialog;
    private NetSpeedTimer netSpeedTimer;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private SharedPreferencesHelper versionSharedPreferencesHelper;
    /**
     * Re-read from preferences at the start of every requestUserInfo call; an empty or null value
     * is treated as logged out, and most onClick entries check it before doing anything else.
     */
    private String accessToken;
    /**
     * Cached copy of the "isMaitainWorker" preference: requestUserInfo writes 1 when the server
     * userType is "1" and 2 for other types, 3 selects the separate profile request, and -1 means
     * unset.
     */
    private int isWorker;
    /**
     * Points to the same "SharedPreferences_User" file as sharedPreferencesHelper, so flags
     * written through one helper are read back through the other.
     */
    private SharedPreferencesHelper spsHelper;

    /**
     * Runs on every resume and hides the technical-support entry and its divider, overriding the
     * VISIBLE that the logged-out branch of requestUserInfo gives line4. Whichever of the two runs
     * last decides what is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        iv_logo.setBackgroundResource(R.mipmap.my_logo_kaifeng);
        left_workhelp.setVisibility(View.GONE);
        line4.setVisibility(View.GONE);
    }

    /**
     * Dispatches on the clicked view id. Protected entries first require a non-empty accessToken
     * and otherwise open role selection. A maintenance worker (flag 1) whose type is 0 or 3 is
     * then sent to the complete-info dialog, and for some entries type 2 ends in an "under review"
     * toast.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login: // 登录
                Intent intent2 = new Intent(getContext(), SelectRolesActivity.class);
                // Uses request code 2222, the same code login_Dialog uses, so both login routes
                // look alike to whoever receives the result.
                startActivityForResult(intent2, 2222);
                break;
            case R.id.left_setting: // 设置
                Intent intent3 = new Intent(getActivity(), SettingActivity.class);
                // Started through the host activity instead of the fragment, so the result for
                // code 1002 is delivered to the activity's onActivityResult.
                getActivity().startActivityForResult(intent3, 1002);
                break;
            case R.id.left_feedback://意见反馈
                if (TextUtils.isEmpty(accessToken)) {
                    login_Dialog();
                    return;
                }
                // Feedback reads the worker flag through a new helper instead of the isWorker
                // field, and only types 0 and 3 are blocked here; an account under review (type 2)
                // can still open feedback.
                SharedPreferencesHelper sps = new SharedPreferencesHelper(activity, "SharedPreferences_User");
                // With the default -1 (flag never stored) the worker check fails and the screen
                // opens without the complete-info prompt.
                int workerType = (int) sps.getSharedPreference("isMaitainWorker", -1);
                if (workerType == 1 && (type == 0 || type == 3)) {
                    perfect_Dialog(getActivity());
                    return;
                }
                ARouter.getInstance().build("/ARouterHttp/zhongti/FeedBackActivity").navigation();
                break;
            case R.id.my_editor_img://编辑用户信息
                if (TextUtils.isEmpty(accessToken)) {
                    login_Dialog();
                    return;
                }
                startActivity(new Intent(getActivity(), PerfectInfoActivity.class));
                break;
            case R.id.left_about: // 关于我们
                Intent intent = new Intent(activity, AboutOurActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.left_updatepassword: // 修改密码
                if (TextUtils.isEmpty(accessToken)) {
                    login_Dialog();
                    return;
                }
                // This reuses the local sps and workerType declared in the feedback case. Java
                // scopes them to the whole switch, but they are only initialised inside the
                // feedback case, so they must be assigned again here.
                sps = new SharedPreferencesHelper(activity, "SharedPreferences_User");
                workerType = (int) sps.getSharedPreference("isMaitainWorker", -1);
                if (workerType == 1 && (type == 0 || type == 3)) {
                    perfect_Dialog(getActivity());
                    return;
                }
                ARouter.getInstance().build("/ARouterHttp/zhongti/ChangePwdActivity").navigation();
                break;
            case R.id.left_statistics://按单位查询
                if (TextUtils.isEmpty(accessToken)) {
                    login_Dialog();
                    return;
                }
                // Refreshes the field from preferences because requestUserInfo may have stored a
                // new flag since initWidget read it.
                isWorker = (int) spsHelper.getSharedPreference("isMaitainWorker", -1);
                if (isWorker == 1 && (type == 0 || type == 3)) {
                    perfect_Dialog(getActivity());
                    return;
                } else if (isWorker == 1 && type == 2) {
                    ToastUtils.showToast(getActivity(), "审核中");
                    return;
                }
                ARouter.getInstance().build("/ARouterHttp/zhongti/HistoryStaticActivity").navigation();
                break;
            case R.id.mylift_btn://我的电梯
                if (TextUtils.isEmpty(accessToken)) {
                    login_Dialog();
                    return;
                }
                isWorker = (int) spsHelper.getSharedPreference("isMaitainWorker", -1);
                if (isWorker == 1 && (type == 0 || type == 3)) {
                    perfect_Dialog(getActivity());
                    return;
                } else if (isWorker == 1 && type == 2) {
                    ToastUtils.showToast(getActivity(), "审核中");
                    return;
                }
                // Nothing opens directly here; requestUnity picks the next screen from how many
                // housing entries the server returns.
                requestUnity();
                break;
            case R.id.applylift_btn://申报电梯

                if (TextUtils.isEmpty(accessToken)) {
                    login_Dialog();
                    return;
                }
                isWorker = (int) spsHelper.getSharedPreference("isMaitainWorker", -1);
                if (isWorker == 1 && (type == 0 || type == 3)) {
                    perfect_Dialog(getActivity());
                    return;
                } else if (isWorker == 1 && type == 2) {
                    ToastUtils.showToast(getActivity(), "审核中");
                    return;
                }
                ARouter.getInstance().build("/ARouterHttp/zhongti/ApplyLiftActivity").navigation();
                break;
            case R.id.explan_tv://申报电梯说明
                // The web view route reads the page address from the "url" key in this bundle.
                Bundle bundle5 = new Bundle();
                bundle5.putString("url", "https://www.lift-portal.example/mobile/96333_app_flow_path.html");
                ARouter.getInstance().build("/ARouterHttp/zhongti/CommonWebView").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).with(bundle5).navigation();
                break;
            case R.id.left_workhelp://技术支援

                mainActivity.requestCallPermision();
                break;
            case R.id.myinfor_re:
                if (TextUtils.isEmpty(accessToken)) {
                    login_Dialog();
                    return;
                }
                // On API 21 and up the avatar view is passed as a shared element named "headImg",
                // matching the transition name set in initWidget. Older versions go through
                // ARouter with slide animations. If no user-info request has succeeded yet,
                // userBean is still null and null is what gets passed.
                if (Build.VERSION.SDK_INT >= 21) {
                    Intent intent1 = new Intent(activity, ZhongTi_MyInforActivity_View.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("userBean", userBean);
                    intent1.putExtras(bundle);
                    startActivity(intent1, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, ig_headImg, "headImg").toBundle());
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("userBean", userBean);
                    ARouter.getInstance().build("/ARouterHttp/zhongti/MyInforActivity").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).with(bundle1).navigation();
                }
                break;
            case R.id.left_checkapk: //检查更新
                //判断版本号是否有为空或不存在。。。
                if (TextUtils.isEmpty((String) versionSharedPreferencesHelper.getSharedPreference("versionCode", null))) {
                    ToastUtils.showToast(activity, "已是最新版本");
                    return;
                }
                //判断最新的版本号是否大于当前APP版本号
                if (AppUtils.getVersionCode() < Integer.valueOf((String) versionSharedPreferencesHelper.getSharedPreference("versionCode", null))) {
                    String updateContent = (String) versionSharedPreferencesHelper.getSharedPreference("updateContent", null);
                    String versionName = (String) versionSharedPreferencesHelper.getSharedPreference("versionName", null);
                    // The popup is created once and then reused, so updateContent and versionName
                    // are read from preferences only on the first click and later changes to them
                    // are not shown.
                    if (updatePop == null) {
                        updatePop = new UpdatePop(left_checkapk, activity, updateContent, versionName);
                        updatePop.setListener(this);
                    }
                    updatePop.showAsDropDown();
                } else {
                    ToastUtils.showToast(activity, "已是最新版本");
                }
                break;
            case R.id.yonghuxieyi:
                Bundle bundle1 = new Bundle();
                // Besides the address, this route also receives "processName", which the
                // explanation link above does not send.
                bundle1.putString("url", "https://www.lift-portal.example/mobile/disclaimer.html");
                bundle1.putString("processName", "使用协议");
                ARouter.getInstance().build("/ARouterHttp/zhongti/CommonWebView").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).with(bundle1).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Profile snapshot passed as a Serializable extra to the profile screen. The main request path
     * fills most fields; requestTJYUserinfo fills only id, name, account, portrait and user type.
     */
    private ZhongTi_UserInfo_Bean userBean;

    /**
     * 请求用户详细信息
     */
    public void requestUserInfo() {
        // The token is read here on every call, so a login or logout done on another screen shows
        // up the next time the fragment becomes visible.
        SharedPreferencesHelper sps = new SharedPreferencesHelper(activity, "SharedPreferences_User");
        accessToken = (String) sps.getSharedPreference("accessToken", null);
        Log.e("TAG", "requestUserInfo");
        // Names the single body parameter "userType"; its value is the stored flag sent as a
        // string in the requestWeb call below.
        final List<String> bodyParmasType = new ArrayList<String>();
        bodyParmasType.add("userType");
        // Logged-out branch: shows the login box, hides the profile views, and makes the worker
        // entries and dividers visible again, since an earlier non-worker login may have hidden
        // them.
        if (NullUtil.isStringEmpty(accessToken)) {
            ll_login.setVisibility(View.VISIBLE);
            myinfor_re.setVisibility(View.GONE);
            ll_myinfo.setVisibility(View.GONE);
            ll_login.setVisibility(View.VISIBLE);
            ll_myinfo.setVisibility(View.GONE);
            myinfor_re.setVisibility(View.GONE);
            left_statistics.setVisibility(View.VISIBLE);
            mylift_btn.setVisibility(View.VISIBLE);
            applylift_btn.setVisibility(View.VISIBLE);
            explan_tv.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            return;
        } else {
            int val = (int) sps.getSharedPreference("isMaitainWorker", -1);
            // Flag 3 switches to requestTJYUserinfo and skips the generic request; every other
            // value, -1 included, is sent as the userType parameter.
            if (val == 3) {
                requestTJYUserinfo(String.valueOf(val));
                return;
            }
            RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
                @Override
                public void onSuccess(Object reasonObj) {
                    UserInfoBean userInfoBean = (UserInfoBean) reasonObj;
                    // Result code "1" fills the profile. "2" relaunches MainActivity with flag 1
                    // and shows the login box again. Any other code only shows the server's reason
                    // as a toast, and the views keep their previous state.
                    if ("1".equals(userInfoBean.getResultCode())) {
                        ll_login.setVisibility(View.GONE); //隐藏登录框
                        myinfor_re.setVisibility(View.VISIBLE); //显示 个人中心信息
                        ll_myinfo.setVisibility(View.VISIBLE);
                        // An empty status becomes type 0; otherwise the string is parsed, so "2"
                        // gives 2. A non-numeric status throws NumberFormatException inside this
                        // callback.
                        if (NullUtil.isStringEmpty(userInfoBean.getData().getUser().getExamineStatus())) {
                            type = 0;
                        } else {
                            type = Integer.parseInt(userInfoBean.getData().getUser().getExamineStatus());
                        }
                        if (!TextUtils.isEmpty(userInfoBean.getData().getUser().getPortrait())) {
                            ImageUtils.loadImageCircle(ig_headImg, userInfoBean.getData().getUser().getPortrait());
                        } else {
                            ig_headImg.setImageResource(R.mipmap.profile);
                        }
                        // Server userType "1" marks a maintenance worker: flag 1 is stored, the
                        // edit icon appears only for types 0 and 3, and the two text lines depend
                        // on type. Type 0 and 3 show the account and a blank second line, type 2
                        // shows the name and an "under review" label, and type 1 shows name and
                        // company.
                        if (userInfoBean.getData().getUser().getUserType().equals("1")) {
                            sharedPreferencesHelper.put("isMaitainWorker", 1);
                            if (type == 0 || type == 3) {
                                my_editor_img.setVisibility(View.VISIBLE);
                            } else {
                                my_editor_img.setVisibility(View.GONE);
                            }
                            if (type == 1) { //已通过
                                tv_userName.setText(userInfoBean.getData().getUser().getName());
                                tv_userAccount.setText(userInfoBean.getData().getUser().getCompany());
                            } else if (type == 0) {
                                tv_userName.setText(userInfoBean.getData().getUser().getUserAccount());
                                tv_userAccount.setText("");
                            } else if (type == 2) { //审核中
                                tv_userName.setText(userInfoBean.getData().getUser().getName());
                                tv_userAccount.setText("审核中");
                            } else if (type == 3) { //未完善信息
                                tv_userName.setText(userInfoBean.getData().getUser().getUserAccount());
                                tv_userAccount.setText("");
                            }
                        } else {
                            // Any other user type stores flag 2, shows name and company, and hides
                            // the edit icon and all the worker-only entries with their dividers.
                            sharedPreferencesHelper.put("isMaitainWorker", 2);
                            tv_userName.setText(userInfoBean.getData().getUser().getName());
                            tv_userAccount.setText(userInfoBean.getData().getUser().getCompany());
                            my_editor_img.setVisibility(View.GONE);
                            left_statistics.setVisibility(View.GONE);
                            mylift_btn.setVisibility(View.GONE);
                            applylift_btn.setVisibility(View.GONE);
                            explan_tv.setVisibility(View.GONE);
                            line1.setVisibility(View.GONE);
                            line2.setVisibility(View.GONE);
                            line3.setVisibility(View.GONE);
                            line4.setVisibility(View.GONE);
                        }
                        // Name, avatar, the userBean snapshot and the raw status string are
                        // written to "SharedPreferences_User" whatever the user type.
                        sharedPreferencesHelper.put("username", userInfoBean.getData().getUser().getName());
                        sharedPreferencesHelper.put("avatar", userInfoBean.getData().getUser().getPortrait());
                        userBean = new ZhongTi_UserInfo_Bean();
                        // This response path leaves the user id and push id blank; the bean gets
                        // the current token instead.
                        userBean.setUserId("");
                        userBean.setName(userInfoBean.getData().getUser().getName());
                        userBean.setCompany(userInfoBean.getData().getUser().getCompany());
                        userBean.setUserAccount(userInfoBean.getData().getUser().getUserAccount());
                        userBean.setAccessToken(accessToken);
                        userBean.setPushId("");
                        userBean.setExamineStatus(userInfoBean.getData().getUser().getExamineStatus());
                        userBean.setPortrait(userInfoBean.getData().getUser().getPortrait());
                        userBean.setWorkLicense(userInfoBean.getData().getUser().getWorkLicense());
                        userBean.setStartTime(userInfoBean.getData().getUser().getStartTime());
                        userBean.setEndTime(userInfoBean.getData().getUser().getEndTime());
                        userBean.setUserType(userInfoBean.getData().getUser().getUserType());
                        userBean.setSafetyOfficerNumber(userInfoBean.getData().getUser().getSafetyOfficerNumber());
                        userBean.setIfRead(userInfoBean.getData().getUser().getIfRead());
                        sharedPreferencesHelper.put("userBean", userBean);
                        sharedPreferencesHelper.put("type", userBean.getExamineStatus());
                        // Re-reads the flag just written so that onClick's worker checks use the
                        // new value.
                        isWorker = (int) spsHelper.getSharedPreference("isMaitainWorker", -1);
                    } else if ("2".equals(userInfoBean.getResultCode())) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("flag", 1);
                        startActivity(intent);
                        ll_login.setVisibility(View.VISIBLE);
                        myinfor_re.setVisibility(View.GONE);
                        ll_myinfo.setVisibility(View.GONE);
                    } else {
                        ToastUtils.showToast(activity, userInfoBean.getReason());
                    }
                }

                @Override
                public void onFailure(Object reasonObj) {
                    // Failures are only logged, so the screen keeps whatever state it had before
                    // the request.
                    Log.i("assistant", reasonObj.toString());
                }
            });
            // The token is passed to requestWeb separately from the body parameters, and the body
            // value is the flag as a string, for example "1" or "-1".
            requestWebInfo.requestWeb(HttpUrlPath.URL_USER_GET_USER_INFO, this.accessToken, UserInfoBean.class, bodyParmasType, "" + val);
        }
    }

    /**
     * Profile request for accounts with flag 3: a GET to TJY_USERINFO carrying only the token,
     * whose raw response string is turned into TJYUserInfoBean by Gson. The val argument is not
     * read in this method.
     */
    private void requestTJYUserinfo(String val) {
        RequestParam param = new RequestParam();
        param.addParameter("accessToken", accessToken);
        HttpUtils.getInstance(getContext()).getRequest(HttpUrlPath.TJY_USERINFO, param, new OnResultObjectCallBack<String>(getContext()) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(boolean isRequestOk, int reason, String resultCodeMsg, Object data, String response) {
                Gson gson = new Gson();
                // The body is parsed and displayed whatever isRequestOk says, and all profile data
                // comes from its admin user object.
                TJYUserInfoBean bean = gson.fromJson(response, TJYUserInfoBean.class);
                ll_login.setVisibility(View.GONE); //隐藏登录框
                myinfor_re.setVisibility(View.VISIBLE); //显示 个人中心信息
                ll_myinfo.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(bean.getAdminUser().getPortrait())) {
                    ImageUtils.loadImageCircle(ig_headImg, bean.getAdminUser().getPortrait());
                } else {
                    ig_headImg.setImageResource(R.mipmap.profile);
                }
                tv_userName.setText(bean.getAdminUser().getName());
                // A fixed label takes the place of the company line used in the other path.
                tv_userAccount.setText("特检院所");
                // These accounts lose the same worker-only entries and dividers as non-worker
                // users in requestUserInfo.
                left_statistics.setVisibility(View.GONE);
                mylift_btn.setVisibility(View.GONE);
                applylift_btn.setVisibility(View.GONE);
                explan_tv.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
                line4.setVisibility(View.GONE);
                // Only five fields are filled, and neither type nor the stored worker flag is
                // changed by this path.
                userBean = new ZhongTi_UserInfo_Bean();
                userBean.setUserId(String.valueOf(bean.getAdminUser().getUserId()));
                userBean.setName(bean.getAdminUser().getName());
                userBean.setUserAccount(bean.getAdminUser().getUserAccount());
                userBean.setPortrait(bean.getAdminUser().getPortrait());
                userBean.setUserType(bean.getAdminUser().getUserType());
            }

            @Override
            public void onFailure(Object data, Exception e) {

            }
        });

    }

    /**
     * Two-button prompt. The positive button closes the dialog and opens PerfectInfoActivity
     * through the fragment's startActivity, using the passed activity only as the intent's
     * context; the negative button only closes it.
     */
    private void perfect_Dialog(final Activity activity) {
        new DefineDialog.Builder(activity).setTitle("温馨提示")
                .setMessage("您还没有完善信息")
                .setPositiveButton("去完善", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(activity, PerfectInfoActivity.class);
                        startActivity(intent);
                    }
                }).setNegativeButton("暂不完善", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Shows no dialog: it opens role selection directly with request code 2222, exactly like the
     * login button.
     */
    private void login_Dialog() {
        Intent intent2 = new Intent(getContext(), SelectRolesActivity.class);
        startActivityForResult(intent2, 2222);
    }

    /**
     * Binds all views and click listeners, then reads preferences, sets the version text and the
     * avatar transition name, and calls requestUserInfo last, because that method needs the views,
     * both helpers and mainActivity to be set.
     */
    @Override
    protected void initWidget(View root) {
        toolbar_title = (TextView) root.findViewById(R.id.toolbar_title);
        iv_logo = root.findViewById(R.id.iv_logo);
        left_workhelp = root.findViewById(R.id.left_workhelp);
        line4 = root.findViewById(R.id.line4);
        applylift_btn = root.findViewById(R.id.applylift_btn);
        explan_tv = root.findViewById(R.id.explan_tv);
        line1 = root.findViewById(R.id.line1);
        line2 = root.findViewById(R.id.line2);
        line3 = root.findViewById(R.id.line3);
        ig_headImg = root.findViewById(R.id.ig_headImg);
        left_about = root.findViewById(R.id.left_about);
        myinfor_re = root.findViewById(R.id.myinfor_re);
        ll_login = root.findViewById(R.id.ll_login);
        tv_userName = root.findViewById(R.id.tv_userName);
        tv_userAccount = root.findViewById(R.id.tv_userAccount);
        iv_login = root.findViewById(R.id.iv_login);
        mylift_btn = root.findViewById(R.id.mylift_btn);
        left_setting = root.findViewById(R.id.left_setting);
        left_updatepassword = root.findViewById(R.id.left_updatepassword);
        my_editor_img = root.findViewById(R.id.my_editor_img);
        left_feedback = root.findViewById(R.id.left_feedback);
        left_checkapk = root.findViewById(R.id.left_checkapk);
        tv_version = root.findViewById(R.id.tv_version);
        left_statistics = root.findViewById(R.id.left_statistics);
        ll_myinfo = root.findViewById(R.id.ll_myinfo);
        // The view with id yonghuxieyi is held in the fuwuxieyi field; its click opens the
        // agreement page in onClick.
        fuwuxieyi = root.findViewById(R.id.yonghuxieyi);
        fuwuxieyi.setOnClickListener(this);
        //注册事件
        left_about.setOnClickListener(this);
        explan_tv.setOnClickListener(this);
        myinfor_re.setOnClickListener(this);
        iv_login.setOnClickListener(this);

        mylift_btn.setOnClickListener(this);
        applylift_btn.setOnClickListener(this);
        left_setting.setOnClickListener(this);
        left_updatepassword.setOnClickListener(this);
        my_editor_img.setOnClickListener(this);
        left_feedback.setOnClickListener(this);
        left_workhelp.setOnClickListener(this);
        left_checkapk.setOnClickListener(this);
        left_statistics.setOnClickListener(this);
        toolbar_title.setText("我");
        // Loads the toolbar font from the app's assets; Typeface.createFromAsset throws a
        // RuntimeException if that file is missing.
        Typeface typeFace = Typeface.createFromAsset(activity.getAssets(), "fonts/type1.TTF");
        toolbar_title.setTypeface(typeFace);
        sps = getActivity().getSharedPreferences("assistant", Context.MODE_PRIVATE);
        spsHelper = new SharedPreferencesHelper(getActivity(), "SharedPreferences_User");
        isWorker = (int) spsHelper.getSharedPreference("isMaitainWorker", -1);
        // Version data lives in its own preference file under the keys versionCode, versionName,
        // updateContent and updateUrl, which this class only reads.
        versionSharedPreferencesHelper = new SharedPreferencesHelper(activity, "SharedPreferences_VersonCode");
        // Same comparison as the check-update click, shown as text; when no versionCode is stored,
        // tv_version keeps the text from its layout.
        if (!TextUtils.isEmpty((String) versionSharedPreferencesHelper.getSharedPreference("versionCode", null))) {
            if (AppUtils.getVersionCode() < Integer.valueOf((String) versionSharedPreferencesHelper.getSharedPreference("versionCode", null))) {
                tv_version.setText("新版本 " + versionSharedPreferencesHelper.getSharedPreference("versionName", null));
            } else {
                tv_version.setText("已是最新版本");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Must stay equal to the name passed to makeSceneTransitionAnimation in onClick, or
            // the avatar will not animate between the screens.
            ViewCompat.setTransitionName(ig_headImg, "headImg");
        }
        // Requires the host to be MainActivity; any other host throws ClassCastException here.
        mainActivity = (MainActivity) activity;
        // Assigned before requestUserInfo because the response callbacks write through this
        // helper.
        sharedPreferencesHelper = new SharedPreferencesHelper(activity, "SharedPreferences_User");
        requestUserInfo();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Fetches the housing list for the token and picks a screen from its size: none gives a toast,
     * exactly one opens MyLiftActivity with that entry's id and name, and two or more open the
     * UnityActivity list. When isRequestOk is false, or on failure, nothing happens.
     */
    private void requestUnity() {
        RequestParam param = new RequestParam();
        param.addParameter("accessToken", accessToken);
        HttpUtils.getInstance(activity).getRequest(HttpUrlPath.URL_UNITY_LIST, param, new OnResultObjectCallBack<ZhongTi_Unity_BaseBean>(activity) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(boolean isRequestOk, int reason, String resultCodeMsg, Object data, ZhongTi_Unity_BaseBean bean) {
                if (isRequestOk) {
                    if (bean.getHousingList().size() == 0) {
                        ToastUtils.showToast(getActivity(), "公司暂未分配电梯");
                    } else if (bean.getHousingList().size() == 1) {
                        Bundle bundle1 = new Bundle();
                        // The single entry is cast to ZhongTi_Unity_Bean to read its id and name;
                        // the route reads them under "houseId" and "houseName".
                        bundle1.putString("houseId", ((ZhongTi_Unity_Bean) bean.getHousingList().get(0)).getHousingId());
                        bundle1.putString("houseName", ((ZhongTi_Unity_Bean) bean.getHousingList().get(0)).getHouseName());
                        ARouter.getInstance().build("/ARouterHttp/zhongti/MyLiftActivity").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).with(bundle1).navigation();
                    } else {
                        ARouter.getInstance().build("/ARouterHttp/zhongti/UnityActivity").withTransition(R.anim.act_dync_in_from_right, R.anim.act_dync_out_to_left).navigation();
                    }
                }

            }

            @Override
            public void onFailure(Object data, Exception e) {

            }
        });
    }

    /**
     * Confirmation dialog whose positive button opens the dialer with the fixed number filled in.
     * ACTION_DIAL only prefills the number and does not place the call, so it needs no call
     * permission.
     */
    public void technicalAssistance() {
        new DefineDialog.Builder(getActivity()).setTitle("拨打电话？")
                .setMessage("96333")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:96333"));
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * UpdatePop.Listener callback; it hands the update request to MainActivity.requestUpDate
     * instead of calling updateApp from here.
     */
    @Override
    public void update() {
        mainActivity.requestUpDate();
    }

    /**
     * 升级
     */
    public void updateApp() {
        // The speed timer starts before the download and reports to mHandler with both delay and
        // period set to 1000. The file is saved as "zhongti.apk" under FileUtil's base path, taken
        // from the stored updateUrl.
        netSpeedTimer = new NetSpeedTimer(activity, new NetSpeed(), mHandler)
                .setDelayTime(1000)
                .setPeriodTime(1000);
        netSpeedTimer.startSpeedTimer();
        HttpUtils.getInstance(activity).downloadFile((String) versionSharedPreferencesHelper.getSharedPreference("updateUrl", null),
                new RxFileCallBack(FileUtil.getBasePath(activity), "zhongti.apk") {
                    @Override
                    public void onStart(Object tag) {
                        super.onStart(tag);
                        Log.i(TAG, "onStart: " + tag);
                        // The dialog is created when the download starts, so the progress bar and
                        // texts exist before onProgress writes to them.
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(Object tag, File file) {
                        Log.i(TAG, "onStart: " + tag + "文件的名字：" + file.getName());
                        // The installer starts only for a downloaded file of non-zero length.
                        if (file != null && file.length() > 0) {
                            installApk(file);
                        }
                    }

                    @Override
                    public void onError(Object tag, com.tamic.novate.Throwable e) {
                        // The null check covers an error that arrives before onStart has created
                        // the dialog.
                        if (downloadDialog != null) {
                            dismissProgressDialog();
                        }
                        ToastUtils.showToast(activity, "下载失败，请稍后重试");
                    }

                    @Override
                    public void onCancel(Object tag, com.tamic.novate.Throwable e) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onProgress(Object tag, float progress, long downloaded, long total) {
                        Log.i(TAG, "onProgress: " + tag + ",progress = " + progress + ",downloaded= " + downloaded + ",total= " + total);
                        // Float division before scaling: downloaded 2,500,000 of total 10,000,000
                        // gives 0.25 * 100 = 25, shown as "25%", and 999 of 1000 gives 99.9, cut
                        // to 99 by the int cast.
                        int currentProgress = (int) ((float) downloaded / total * 100f);
                        updateProgressDialog(currentProgress);
                    }

                    @Override
                    public void onCompleted(Object tag) {
                        Log.i(TAG, "onCompleted: tag = " + tag);
                        // Closing here also stops the speed timer through dismissProgressDialog.
                        dismissProgressDialog();
                    }

                });
    }

    /**
     * A plain Handler bound to the looper of the thread that creates the fragment. Only messages
     * with what 101010 are used; their String obj is the speed text shown in the download dialog,
     * whose text view exists only after showProgressDialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101010) {
                String speed = (String) msg.obj;
                update_progress_text1.setText(speed);
            }
        }
    };


    /**
     * 显示下载进度
     */
    private void showProgressDialog() {
        // Inflates update_progress and keeps references to its bar and two text views. The dialog
        // ignores both back presses and outside touches, so only dismissProgressDialog closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.update_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.update_progress);
        mProgressText = (TextView) v.findViewById(R.id.update_progress_text);
        update_progress_text1 = (TextView) v.findViewById(R.id.update_progress_text1);
        builder.setView(v);
        downloadDialog = builder.create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        downloadDialog.show();
    }

    /**
     * Opens the system installer with the package-archive MIME type. From API 24 the file is
     * wrapped in a content URI through FileProvider, whose fixed authority must match the provider
     * declared for the app, and read access is granted. Below 24 a file URI is used with NEW_TASK
     * instead.
     */
    public void installApk(File file) {
        Log.i("FU", "installApk: 开始安装" + file.getAbsolutePath());

        Intent intent = new Intent(Intent.ACTION_VIEW);
        //兼容7.0新增
        if (Build.VERSION.SDK_INT >= 24) {
            // setFlags replaces the intent's flags rather than adding to them, so each branch ends
            // with exactly one flag.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //7.0以上要通过FileProvider.getUriForFile()方法创建Uri来安装
            intent.setDataAndType(FileProvider.getUriForFile(activity, "com.zzy.lift.fileProvider", new File(file.getPath())), "application/vnd.android.package-archive");
        } else {
            //7.0以下则不用，否则报错
            intent.setDataAndType(Uri.fromFile(new File(file.getPath())), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    /**
     * 更新进度条
     *
     * @param progress
     */
    public void updateProgressDialog(int progress) {
        // Expects a value from 0 to 100 from onProgress and assumes showProgressDialog has already
        // assigned the bar and text.
        mProgress.setProgress(progress);
        mProgressText.setText(progress + "%");
    }

    /**
     * Closes the dialog and stops the timer, so no more speed messages reach mHandler after the
     * download ends or is cancelled.
     */
    public void dismissProgressDialog() {
        downloadDialog.dismiss();
        netSpeedTimer.stopSpeedTimer();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestUserInfo();
        }
    }
}
