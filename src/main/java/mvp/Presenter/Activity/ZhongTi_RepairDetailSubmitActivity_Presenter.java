/*
 * Checks a repair-detail submission, gets an upload token and sends the repair log, reporting each
 * outcome to the view. checkSubmitData needs at least one image and a non-blank part name before
 * it calls getQiNiuToken. A token that is read successfully goes to the view's uploadPicture.
 * requestUrgentRepairLogByUserId sends the final record, including a disposeImg string. Each path
 * that stops the chain calls dispatchCompleted.
 */
package mvp.Presenter.Activity;

import com.alibaba.fastjson.JSONObject;
import com.lzy.imagepicker.bean.ImageItem;

import customView.ClearEditText;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;

import mvp.Contract.Activity.ZhongTi_RepairDetailSubmitActivity_Contract;

import utils.ToastUtils;

public class ZhongTi_RepairDetailSubmitActivity_Presenter extends ZhongTi_RepairDetailSubmitActivity_Contract.Presenter {

    /**
     * Holds the trimmed part name from the last checkSubmitData call.
     * requestUrgentRepairLogByUserId does not read it and takes its own faultParts argument
     * instead.
     */
    private String faultParts;

    @Override
    public void checkSubmitData(ArrayList<ImageItem> images, ClearEditText et_faultParts) {
        // A null or empty image list stops here with a toast, and dispatchCompleted still tells
        // the view that the attempt ended.
        if (images == null || images.size() <= 0) {
            ToastUtils.showToast(mContext, "请拍照维修图片！");
            mView.dispatchCompleted();
            return;
        }
        // The text is trimmed first, so input made only of spaces counts as empty and is rejected
        // below.
        faultParts = et_faultParts.getText().toString().trim();
        if (faultParts == null || faultParts.isEmpty()) {
            ToastUtils.showToast(mContext, "请输入部件名称！");
            mView.dispatchCompleted();
            return;
        }

        //上传图片
        getQiNiuToken();
    }

    @Override
    public void getQiNiuToken() {
        // The token request carries no parameters.
        RequestParam param = new RequestParam();
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_GET_QINIU_TOKEN, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int resultCode, String msg, Object data, String resultData) {
                // The view does the upload with this token. An unsuccessful or empty response, or
                // a call ending in onFailure, ends the submit through dispatchCompleted.
                if (isSuccess && resultData != null) {
                    // resultData is parsed as a JSON object and its "token" field is read. With
                    // fastjson, a missing field gives null, which then goes to uploadPicture.
                    JSONObject jsonObject = JSONObject.parseObject(resultData);
                    String token = jsonObject.getString("token");
                    mView.uploadPicture(token);
                } else {
                    mView.dispatchCompleted();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Object param, Exception e) {
                mView.dispatchCompleted();
            }
        });
    }

    @Override
    public void requestUrgentRepairLogByUserId(String faultId, String faultType, String faultLocation, String faultParts, String resultOpinion, String disposeImg) {
        RequestParam param = new RequestParam();
        param.addParameter("faultId", faultId);
        param.addParameter("faultType", faultType);
        param.addParameter("faultLocation", faultLocation);
        param.addParameter("faultParts", faultParts);
        // faultReason is always sent empty and urgentrepairStatus is fixed at 1, whatever the
        // caller passes.
        param.addParameter("faultReason", "");
        param.addParameter("resultOpinion", resultOpinion);
        param.addParameter("disposeImg", disposeImg);
        param.addParameter("urgentrepairStatus", 1);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_ADD_URGENT_REPAIR_LOG_BY_USERID, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int resultCode, String msg, Object data, String resultData) {
                // The server message is toasted whether or not the call succeeded. Only a
                // successful call triggers dispatchSuccess.
                if (isSuccess) {
                    mView.dispatchSuccess();
                }
                ToastUtils.showToast(mContext, msg);
            }

            @Override
            public void onCompleted() {
                // Here dispatchCompleted is sent from onCompleted as well as onFailure. In
                // getQiNiuToken onCompleted is empty, and the success branch decides instead.
                mView.dispatchCompleted();
            }

            @Override
            public void onFailure(Object param, Exception e) {
                mView.dispatchCompleted();
            }
        });
    }
}
