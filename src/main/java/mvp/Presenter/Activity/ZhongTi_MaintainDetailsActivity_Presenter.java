/*
 * Drives the maintenance details screen through four independent requests. requestMaintainDetails
 * reads the stored user type and access token from "SharedPreferences_User" and picks one of two
 * detail URLs. It sends the request through RequestWebInfo, then gives the detail bean to the
 * view, opens MainActivity on result code "2", or passes the reason to handleError. The other
 * three use HttpUtils GET requests to start maintenance, to check whether an elevator already has
 * a maintenance plan, and to update an elevator's plan. The first two of these read "iswb" and
 * "maintainPlanId" from the JSON result.
 */
package mvp.Presenter.Activity;

import android.content.Intent;

import assistant.bean.response.MaintainBean;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;

import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_MaintainDetailsActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;

import utils.LoadingDialog;
import utils.SharedPreferencesHelper;

//========================================================================
//ClassName: ZhongTi_MaintainDetailsActivity_Presenter
//Des: 维修详情界面
//========================================================================

public class ZhongTi_MaintainDetailsActivity_Presenter extends ZhongTi_MaintainDetailsActivity_Contract.Presenter{

    @Override
    public void requestMaintainDetails(String planId) {
        SharedPreferencesHelper sharedPreferencesHelper =
                new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        //用户类型为3时使用TJY详情接口
        int isMaitainWorker =(int) sharedPreferencesHelper.getSharedPreference("isMaitainWorker", -1);
        // Any stored value other than 3, including the default -1 when the key was never written,
        // selects URL_GET_MAINTAIN_DETAIL_BY_ID.
        String url="";
        if (isMaitainWorker ==3) {
            url = HttpUrlPath.TJY_WEIBAO_DETIAL;
        }else{
            url = HttpUrlPath.URL_GET_MAINTAIN_DETAIL_BY_ID;
        }
        // These key names pair by position with the values given at the end of requestWeb: planId
        // goes with "planId" and the literal "1" with "userType". The two lists must therefore
        // stay in the same order.
        List<String> paramsKey = new ArrayList<>();
        paramsKey.add("planId");
        paramsKey.add("userType");
        String accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
        new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                MaintainBean gson = (MaintainBean) responseObj;
                // Result codes are compared as strings: "1" delivers the detail, "2" opens
                // MainActivity, and any other code, null included, passes the reason to
                // handleError.
                if ("1".equals(gson.getResultCode())){
                    ZhongTi_MaintainList_Bean mainuserInfo = gson.getData().getMaintainDeatil();

                    if (mView != null) {
                        mView.setMaintainDetails(mainuserInfo);
                    }
                } else if ("2".equals(gson.getResultCode())) {
                    // This branch starts MainActivity from the presenter's context whether or not
                    // a view is attached, and it sets the extra "flag" to 1.
                    Intent intent =new Intent(mContext,MainActivity.class);
                    intent.putExtra("flag",1);
                    mContext.startActivity(intent);
                }else {
                    if (mView != null) {
                        mView.handleError(gson.getReason());
                    }
                }
            }
            @Override
            public void onFailure(Object reasonObj) {
                // A failure passes an empty string to handleError, so the view receives no reason
                // text.
                mView.handleError("");
            }
        }).requestWeb(url, accessToken,
                MaintainBean.class, paramsKey, planId, "1");
    }

    @Override
    public void requestStartMaintain(final String twoDimenCode, final String mPlanId,
                                     final String maintainType, final String code) {
        RequestParam params = new RequestParam();
        // The argument named twoDimenCode is sent as elevatorId, while code is sent as
        // twoDimensionCode.
        params.addParameter("elevatorId", twoDimenCode);
        params.addParameter("planId", mPlanId);
        params.addParameter("maintainType", maintainType);
        params.addParameter("twoDimensionCode", code);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_START_MAINTAIN,
                params, new OnResultObjectCallBack<String>(mContext) {
                    @Override
                    public void onSuccess(boolean success, int resultCode, String resultMsg, Object data, String resultData) {
                        // Only a successful reply with data reaches the view. The keys are read
                        // with fastjson getString, so a missing "iswb" or "maintainPlanId" reaches
                        // startMaintainSuccess as null.
                        if (success && resultData != null){
                            JSONObject jsresult=JSONObject.parseObject(resultData);
                            String iswb = jsresult.getString("iswb");
                            String maintainPlanId = jsresult.getString("maintainPlanId");
                            mView.startMaintainSuccess(iswb,maintainPlanId,resultMsg);
                        }
                    }

                    @Override
                    public void onFailure(Object failed_data, Exception ex) {
                    }

                    @Override
                    public void onCompleted() {
                        // The view's onCompleted is called unconditionally here, whatever the
                        // outcome of the reply.
                        mView.onCompleted();
                    }
                });
    }

    @Override
    public void requestIsHavingMaintainPlan(String twoDimenCode, String mPlanId) {
        // The dialog shown here is dismissed in onCompleted, which also calls oneClickChangeTrue
        // on the view.
        LoadingDialog.getInstance(mContext).show();
        RequestParam params = new RequestParam();
        params.addParameter("elevatorId", twoDimenCode);
        params.addParameter("planId", mPlanId);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_IS_HAVING_MAINTAIN_PLAN,
                params, new OnResultObjectCallBack<String>(mContext) {
                    @Override
                    public void onSuccess(boolean success, int resultCode, String resultMsg, Object data, String resultData) {
                        if (success && resultData != null){
                            JSONObject jsresult=JSONObject.parseObject(resultData);
                            String iswb = jsresult.getString("iswb");
                            String maintainPlanId = jsresult.getString("maintainPlanId");
                            // The result is parsed the same way as in requestStartMaintain, but it
                            // goes to setTaskHintDialog together with the server message.
                            mView.setTaskHintDialog(iswb,maintainPlanId,resultMsg);
                        }
                    }

                    @Override
                    public void onFailure(Object failed_data, Exception ex) {
                    }

                    @Override
                    public void onCompleted() {
                        LoadingDialog.getInstance(mContext).dismiss();
                        mView.oneClickChangeTrue();
                    }
                });
    }

    @Override
    public void requestUpdateMaintainPlan(String twoDimenCode) {
        RequestParam params = new RequestParam();
        params.addParameter("elevatorId", twoDimenCode);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_UPDATE_ELEVATOR_MAINTAIN_PLAN,
                params, new OnResultObjectCallBack<String>(mContext) {
                    @Override
                    public void onSuccess(boolean success, int resultCode, String resultMsg, Object data, String resultData) {
                        if (success){
                            // Only a successful reply reaches the view; an unsuccessful one is
                            // dropped and nothing is shown.
                            mView.updateMaintainPlanSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Object failed_data, Exception ex) {
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

}
