/*
 * Serves a view that asks for an upload token and submits a maintain record. getQiNiuToken fetches
 * a token and routes it to uploadAutograph or uploadPicture according to its type argument.
 * requestSubmitMaintainRecord sends the plan, elevator, result, exception, signature, picture,
 * location and group-signature fields in one request. submitCompleted is the view's signal that
 * work has stopped; it is reached from token failures and from the submit's completion or failure.
 * submitSuccess reports a successful submit along with the server message.
 */
package mvp.Presenter.Activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.QianMingActivity_Contract;

@SuppressWarnings("ALL")
public class QianMing_Presenter extends QianMingActivity_Contract.Presenter {
    /**
     * A type value that routes a fetched token to uploadAutograph; any other string, PICTURE
     * included, routes to uploadPicture.
     */
    public static final String AUTOGRAPH = "autograph";
    public static final String PICTURE = "picture";

    public QianMing_Presenter() {
    }

    @Override
    public void getQiNiuToken(final String type) {

        // The token request carries no parameters of its own.
        final RequestParam params = new RequestParam();

        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_GET_QINIU_TOKEN, params, new OnResultObjectCallBack<String>(mContext) {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(boolean isSuccess, int statusCode, String msg, Object obj, String ret) {
                // A false isSuccess, a null body or a failure callback gives the view no token; it
                // learns through submitCompleted that the upload has stopped.
                if (isSuccess && ret != null) {
                    // The token is read from the token key of the JSON body; if the key is
                    // missing, getString yields null, and that null still reaches the view.
                    JSONObject jObject = JSONObject.parseObject(ret);
                    String token = jObject.getString("token");
                    // equals is called on type, so type must be non-null here.
                    if (type.equals(AUTOGRAPH)) {
                        mView.uploadAutograph(token);
                    } else {
                        mView.uploadPicture(token);
                    }
                } else {
                    mView.submitCompleted();
                }
            }

            @Override
            public void onFailure(Object obj, Exception e) {
                mView.submitCompleted();
            }
        });

    }

    @Override
    public void requestSubmitMaintainRecord(String planID, String elevatorID, String maintainType, String resultCode, String projectExceptionId, String exceptionDescription, String mSignatureList, String icon, String picList, String longitude, String latitude, String groupUserSignUrl, String normalProjectIdList, String noProjectExceptionId) {
        RequestParam params = new RequestParam();

        params.addParameter("planId", planID);//计划ID
        params.addParameter("elevatorId", elevatorID);//电梯ID
        params.addParameter("maintainType", maintainType);//维保类型
        params.addParameter("resultCode", resultCode);//维保状态
        params.addParameter("projectExceptionId", projectExceptionId);// 异常维保项目 ID组合
        params.addParameter("remarks", exceptionDescription);// 异常维保描述
        // Concatenating with an empty string turns a null mSignatureList into the text "null"
        // instead of leaving the value null.
        params.addParameter("location", mSignatureList + "");
        // Values are passed as given, so any other null argument reaches RequestParam unchanged.
        params.addParameter("signUrl", icon);//签名
        params.addParameter("picList", picList);//图片
        params.addParameter("longitude", longitude);// 经度
        params.addParameter("latitude", latitude);// 纬度
        params.addParameter("groupUserSignUrl", groupUserSignUrl);
        params.addParameter("normalProjectId", normalProjectIdList);// 正常维保项目 id组合
        params.addParameter("noProjectExceptionId", noProjectExceptionId);//正常维保 异常 项目ID列表

        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_ADD_MAINTAIN_LOG_BY_ID, params, new OnResultObjectCallBack<String>(mContext) {


            @Override
            public void onCompleted() {
                // The null check skips the call when no view is attached.
                if (mView != null)
                    mView.submitCompleted();

            }

            @Override
            public void onSuccess(boolean isSuccess, int statusCode, String msg, Object obj, String ret) {

                // Only a true isSuccess reaches submitSuccess; a false one does nothing in this
                // method.
                if (isSuccess) {
                    mView.submitSuccess(msg);

                }

            }

            @Override
            public void onFailure(Object obj, Exception e) {
                Log.i("aaa", "bbb");
                // On failure the view gets only submitCompleted, with no message, matching the
                // token path's handling.
                if (mView != null)
                    mView.submitCompleted();

            }
        });
    }
}
