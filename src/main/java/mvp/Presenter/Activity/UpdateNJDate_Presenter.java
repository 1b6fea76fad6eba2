/*
 * Handles three requests for one view. update changes a date through RequestWebInfo with a
 * DisposeDataListener, while getElecatorInformation and submitReamk go through
 * HttpUtils.getRequest with OnResultObjectCallBack. update calls mView.updateDateSuccess only when
 * the returned bean's result code is "1". getElecatorInformation parses the body into an
 * UpdateDateBean for setElectorInformation, and submitReamk calls submitRemarkCallBack on any
 * response that reaches onSuccess. The methods share no state beyond mView and mContext.
 */
package mvp.Presenter.Activity;

import android.util.Log;

import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;

import bean.UpDateTimeBean;
import bean.UpdateDateBean;

import com.google.gson.Gson;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.UpdateNJDate;

import utils.ToastUtils;

public class UpdateNJDate_Presenter extends UpdateNJDate.Presenter {

    @Override
    public void update(String token, final String logid, String datetime) {
        // These names come in the same order as the logid and datetime arguments given to
        // requestWeb below.
        List<String> list = new ArrayList<>();
        list.add("annualInspectionLogId");
        list.add("nextAnnualInspectionTime");

        RequestWebInfo request = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // The response is cast to UpDateTimeBean, the class passed to requestWeb; only a
                // result code of "1" counts as success, and any other code gives the view no call.
                UpDateTimeBean b = (UpDateTimeBean) responseObj;
                if (b.getResultCode().equals("1")) {
                    mView.updateDateSuccess();
                }


            }

            @Override
            public void onFailure(Object reasonObj) {
                // The failure object is also cast to UpDateTimeBean, and its reason text is shown
                // as a toast.
                UpDateTimeBean b = (UpDateTimeBean) reasonObj;
                ToastUtils.showToast(mContext, b.getReason());

            }
        });

        // The token goes as a separate argument, ahead of the named values.
        request.requestWeb(HttpUrlPath.UPDATE_DATE, token, UpDateTimeBean.class, list, logid, datetime);


    }

    @Override
    public void getElecatorInformation(String code,String registercode,String aafterId) {


            RequestParam params = new RequestParam();
            // Each null argument becomes an empty string, so all three keys are always sent; for
            // example, a lookup by code alone sends an empty annualInspectionLogId and an empty
            // elevatorRegisterCode.
            params.addParameter("annualInspectionLogId", aafterId == null ? "" : aafterId);
            params.addParameter("twoDimensionCode", code == null ? "" : code);
            params.addParameter("elevatorRegisterCode", registercode == null ? "" : registercode);


            HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.ELEVATOR_INFORMATION, params, new OnResultObjectCallBack<String>(mContext) {


                @Override
                public void onCompleted() {

                }

                @Override

                public void onSuccess(boolean isSuccess, int statusCode, String msg, Object obj, String ret) {

                    // The body is parsed only when isSuccess is true, and the view gets whatever
                    // Gson builds from it.
                    Log.e(TAG, "onSuccess: " + ret);
                    // A false isSuccess returns before parsing, so the view keeps whatever it
                    // showed before.
                    if (!isSuccess) {
                        return;
                    }
                    Gson gson = new Gson();
                    UpdateDateBean bean = gson.fromJson(ret, UpdateDateBean.class);
                    mView.setElectorInformation(bean);

                }

                @Override
                public void onFailure(Object obj, Exception e) {
                    // Failures are only logged; the view is not notified.
                    Log.d("", "onFailure: " + e);
                }


            });


        }

    @Override
    public void submitReamk(String accessToken, String isQualify, String elevatorId, String remark) {
        RequestParam params = new RequestParam();
        // All four values are passed as given, with no null replacement as in
        // getElecatorInformation.
        params.addParameter("accessToken",accessToken);
        params.addParameter("isQualify",isQualify);
        params.addParameter("elevatorId",elevatorId);
        params.addParameter("remark",remark);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.TJY_SUBMIT_REAMK, params, new OnResultObjectCallBack<String>(mContext) {


            @Override
            public void onCompleted() {

            }

            @Override

            public void onSuccess(boolean isSuccess, int statusCode, String msg, Object obj, String ret) {

                // Called whatever isSuccess is, so the view learns that the remark request
                // returned, not that it succeeded; onFailure does nothing.
                mView.submitRemarkCallBack();

            }

            @Override
            public void onFailure(Object obj, Exception e) {

            }
        });

    }
}
