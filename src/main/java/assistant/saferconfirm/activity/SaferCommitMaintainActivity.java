/*
 * Collects a safety officer's written opinion and hand-drawn signature, uploads the signature
 * image to Qiniu, then submits the confirmation for a maintenance, emergency repair or
 * trapped-person rescue record, chosen by the flag extra. A tap on commit validates the input and
 * starts the refresh spinner. The refresh callback asks the signature view to submit, and its
 * listener stores the bitmap and starts a permission chain through doSDWrite and doSDRead.
 * doSDRead saves the bitmap to a file, getQiNiuToken fetches an upload token, uploadAutograph
 * uploads the file, and its success callback posts to the endpoint that matches flag. Fields carry
 * state between these asynchronous steps, and the failure paths stop the spinner.
 */
package assistant.saferconfirm.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import assistant.base.WaterPermissionActivity;
import assistant.bean.response.CommonBean;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;
import assistant.utils.NullUtil;
import assistant.utils.StatusBarUtil;

import com.alibaba.fastjson.JSONObject;
import com.qiniu.android.http.ResponseInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzy.lift.R;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;
import java.util.List;

import evvoria.QiNiuUploadManager;

import utils.BitmapUtils;
import utils.SharedPreferencesHelper;
import utils.ToastUtils;

import widget.SignatureView;

/**
 * 功  能：确认提交
 */
public class SaferCommitMaintainActivity extends WaterPermissionActivity implements View.OnClickListener {

    private RelativeLayout rl_back;
    private SignatureView sign_view;
    private TextView tv_title;
    /**
     * Record id from the intent, 0 when absent; it is sent as planId for maintenance and as
     * faultId for repair and rescue.
     */
    private long planId;
    /**
     * Read once in initWidget from the user preferences, null if never stored; only the repair and
     * rescue requests pass it.
     */
    private String accessToken;
    private TextView tv_commit;
    private EditText et_option;
    /**
     * Trimmed opinion text, set by isEmpty on each commit tap and read later by the three submit
     * methods.
     */
    private String str_option;

    /**
     * Record kind: 0 maintenance, 1 emergency repair, 2 rescue. It picks the title and, after
     * upload, the submit method; any other value gets the rescue title.
     */
    private int flag;
    private ImageView iv_sign_delete;
    private SmartRefreshLayout smartRefreshLayout;
    //用来存儲圖片來上傳
    private Bitmap signBitmap;
    /**
     * Local file path produced by doSDRead and consumed by uploadAutograph, so the upload depends
     * on doSDRead having run first.
     */
    private String uploadAutographPath;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_safer_commit_maintain;
    }

    @Override
    protected void initWidget() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        Intent intent = getIntent();
        planId = intent.getLongExtra("planId", 0);
        flag = intent.getIntExtra("flag", 0);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        sign_view = (SignatureView) findViewById(R.id.sign_view);
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        iv_sign_delete = (ImageView) findViewById(R.id.iv_sign_delete);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartRefreshLayout);
        et_option = (EditText) findViewById(R.id.et_option);
        rl_back.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
        iv_sign_delete.setOnClickListener(this);

        if (flag == 0) {
            tv_title.setText("确认保养记录");
        } else if (flag == 1) {
            tv_title.setText("确认应急维修记录");
        } else {
            tv_title.setText("确认困人救援记录");
        }
        //签字板编辑的结果
        sign_view.setListenr(new SignatureView.SubImageListenr() {

            @Override
            public void doSubmit(Bitmap bitmap) {
                //此处就自己用 Bitmap连接url上传操作吧
                signBitmap = bitmap;
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

        // Both pull gestures are off, so the layout serves only as a progress indicator. onClick
        // enables refresh just long enough to call autoRefresh, and onRefresh turns it off again
        // so a pull cannot start a second submission while one is running.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartRefreshLayout.setEnableRefresh(false);
                sign_view.submit();
            }
        });
        sharedPreferencesHelper = new SharedPreferencesHelper(this, "SharedPreferences_User");
        accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_sign_delete:
                sign_view.clear();
                break;
            case R.id.tv_commit:
                // isEmpty returns true only when both an opinion and a signature are present;
                // otherwise it has already shown a toast and nothing starts.
                if (isEmpty()) {
                    smartRefreshLayout.setEnableRefresh(true);
                    smartRefreshLayout.autoRefresh();
                }
                break;
        }
    }

    //得到七牛云的token
    public void getQiNiuToken() {
        //无参的请求，没让传accessToken,特此注明
        RequestParam requestParam = new RequestParam();
        // The token endpoint takes no parameters. When the server reports failure the spinner
        // stops silently, and on a transport failure a network toast is shown.
        HttpUtils.getInstance(this).getRequest(HttpUrlPath.URL_GET_QINIU_TOKEN, requestParam, new OnResultObjectCallBack<String>(this) {
            @Override
            public void onSuccess(boolean success, int resultCode, String reason, Object obj, String element) {
                if (success) {
                    // The upload token is the "token" field of the JSON body. When element is
                    // null, nothing further runs.
                    if (element != null) {
                        //获得Json字符串
                        JSONObject jsStr = JSONObject.parseObject(element);
                        //获取upToken
                        String upToken = jsStr.getString("token");
                        uploadAutograph(upToken);
                    }
                } else {
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Object tag, Exception e) {
                smartRefreshLayout.finishRefresh();
                ToastUtils.showToast(SaferCommitMaintainActivity.this, "请检查您的网络");
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    public void uploadAutograph(String upToken) {
        // Uploads the saved signature file. On success the returned image URL goes to the submit
        // method for flag 0, 1 or 2; on failure the upload error text is shown.
        QiNiuUploadManager.upload(this, uploadAutographPath, upToken, 0, true, new QiNiuUploadManager.UploadCallBack() {
            @Override
            public void success(String qiNiuImgUrl) {
                if (flag == 0) {
                    commitConfirm(qiNiuImgUrl);
                } else if (flag == 1) {
                    commitRepairConfirm(qiNiuImgUrl);
                } else if (flag == 2) {
                    commitHelpConfirm(qiNiuImgUrl);
                }
            }

            @Override
            public void fail(String qiNiuImgUrl, ResponseInfo info) {
                smartRefreshLayout.finishRefresh();
                ToastUtils.showToast(SaferCommitMaintainActivity.this, info.error);
            }
        });
    }

    //安全员确认保养得时候提交
    public void commitConfirm(String url) {
        // Sends planId, the signature URL and the opinion through getRequest. Only on success does
        // the screen set RESULT_OK and close; otherwise the spinner stops and the user stays on
        // the page.
        final RequestParam requestParam = new RequestParam();
        requestParam.addParameter("planId", planId);
        requestParam.addParameter("safetyOfficerSignUrl", url);
        requestParam.addParameter("safetyOfficerConfirmOpinion", str_option);
        HttpUtils.getInstance(this).getRequest(HttpUrlPath.URL_ADD_MAINTAIN_CONFIRM_LOG_BY_ID, requestParam, new OnResultObjectCallBack<String>(this) {
            @Override
            public void onSuccess(boolean success, int resultCode, String reason, Object obj, String element) {
                if (success) {
                    smartRefreshLayout.finishRefresh();
                    ToastUtils.showToast(SaferCommitMaintainActivity.this, reason);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    smartRefreshLayout.finishRefresh();
                }
            }

            @Override
            public void onFailure(Object tag, Exception e) {
                smartRefreshLayout.finishRefresh();
                ToastUtils.showToast(SaferCommitMaintainActivity.this, "请检查您的网络");
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    //安全员确认应急维修的时候提交
    public void commitRepairConfirm(String url) {
        // Field names for the repair request. The values passed to requestWeb follow in the same
        // order, so faultId gets planId as a string and faultType gets "1".
        List<String> list = new ArrayList<>();
        list.add("faultId");
        list.add("safetyOfficerSignUrl");
        list.add("safetyOfficerConfirmOpinion");
        list.add("faultType");
        RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                CommonBean bean = (CommonBean) responseObj;
                smartRefreshLayout.finishRefresh();
                // Result code "1" and any code other than "2" both show the server reason and
                // close with -1, which equals RESULT_OK. Code "2" instead opens MainActivity with
                // flag 1 and leaves this screen open.
                if (bean.getResultCode().equals("1")) {
                    ToastUtils.showToast(SaferCommitMaintainActivity.this, bean.getReason());
                    setResult(-1);
                    finish();
                } else if (bean.getResultCode().equals("2")) {
                    Intent intent = new Intent(SaferCommitMaintainActivity.this, MainActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(SaferCommitMaintainActivity.this, bean.getReason());
                    setResult(-1);
                    finish();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                smartRefreshLayout.finishRefresh();
                ToastUtils.showToast(SaferCommitMaintainActivity.this, "请检查您的网络");
                Log.i("assistant", reasonObj.toString());
            }
        });
        requestWebInfo.requestWeb(HttpUrlPath.URL_REPAIR_CONFIRM_COMMIT, accessToken, CommonBean.class, list, ""+planId, url, str_option, "1");
    }

    //安全员确认困人救援的时候提交
    public void commitHelpConfirm(String url) {
        // Same fields, endpoint and result handling as commitRepairConfirm; only faultType
        // differs, "2" instead of "1".
        List<String> list = new ArrayList<>();
        list.add("faultId");
        list.add("safetyOfficerSignUrl");
        list.add("safetyOfficerConfirmOpinion");
        list.add("faultType");
        RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                CommonBean bean = (CommonBean) responseObj;
                smartRefreshLayout.finishRefresh();
                if (bean.getResultCode().equals("1")) {
                    ToastUtils.showToast(SaferCommitMaintainActivity.this, bean.getReason());
                    setResult(-1);
                    finish();
                } else if (bean.getResultCode().equals("2")) {
                    Intent intent = new Intent(SaferCommitMaintainActivity.this, MainActivity.class);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast(SaferCommitMaintainActivity.this, bean.getReason());
                    setResult(-1);
                    finish();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                smartRefreshLayout.finishRefresh();
                ToastUtils.showToast(SaferCommitMaintainActivity.this, "请检查您的网络");
                Log.i("assistant", reasonObj.toString());
            }
        });
        requestWebInfo.requestWeb(HttpUrlPath.URL_REPAIR_CONFIRM_COMMIT, accessToken, CommonBean.class, list, ""+planId, url, str_option, "2");
    }

    private boolean isEmpty() {
        // Stores the trimmed text in str_option as a side effect, so the submit methods use the
        // value checked here. The opinion is checked first, then the signature; the first missing
        // item gets one toast and the method returns false.
        str_option = et_option.getText().toString().trim();
        if (NullUtil.isStringEmpty(str_option)) {
            ToastUtils.showToast(this, "请输入确认意见");
            return false;
        }
        if (!sign_view.isHasPath()) {
            ToastUtils.showToast(this, "请提交电子签名!");
            return false;
        }
        return true;
    }

    @Override
    protected void doSDWrite() {
        // Follows the write-permission request by asking for read permission; the chain then
        // continues in doSDRead.
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void doSDRead() {
        //提交本地服务器的手写签名
        Bitmap sign_viewBitmap = signBitmap;
        // Writes the bitmap to storage and keeps the path for uploadAutograph, then fetches the
        // upload token; the path must be set before the upload runs.
        uploadAutographPath = BitmapUtils.saveImageToGallery(this, sign_viewBitmap);
        getQiNiuToken();
    }



}
