/*
 * Serves the worker-selection screen with three requests: the group member list, starting a
 * maintenance task for a selected ID, and loading maintenance plan details. The first and last
 * requests go through RequestWebInfo with the access token read from the "SharedPreferences_User"
 * store. startTask uses HttpUtils with OnResultObjectCallBack. Results reach the view through
 * setWorkerList, startMaintainSuccess, setMaintainDetails or handleError.
 */
package mvp.Presenter.Activity;

import android.content.Intent;
import android.util.Log;

import assistant.bean.response.MaintainBean;
import assistant.home.activity.MainActivity;
import assistant.http.DisposeDataListener;
import assistant.http.RequestWebInfo;

import bean.GetTongZuBean;

import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.SelectWorker_Activity_Contract;
import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;

import utils.SharedPreferencesHelper;

public class ZhongTi_SelectWorker_Presenter extends SelectWorker_Activity_Contract.Presenter {
    @Override
    public void reruestWorkerList() {
        // The access token is read here with a null default. If the key is missing, null is passed
        // to requestWeb as it is.
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        // The parameter-name list stays empty, and "" is passed as the matching value argument to
        // requestWeb.
        final List<String> userIDLists = new ArrayList<>();
        final String accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
        RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                final GetTongZuBean bean1 = ((GetTongZuBean) responseObj);
                // resultCode is compared as a string. Code "1" passes the bean to setWorkerList,
                // skipping the call when mView is null. Code "2" and any other code do nothing.
                switch (bean1.getResultCode()) {
                    case "1": {
                        if (mView != null) {
                            mView.setWorkerList(bean1);
                        }
                        break;
                    }
                    case "2": {
                        break;
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {

            }
        });
        requestWebInfo.requestWeb(HttpUrlPath.GET_TONGZU_CHENGYUAN, accessToken, GetTongZuBean.class, userIDLists, "");
    }

    @Override
    public void startTask(String elevatorId, String planId, String maintainType, String twoDimensionCode, String selectedID) {
        RequestParam param = new RequestParam();
        param.addParameter("elevatorId", elevatorId);
        param.addParameter("planId", planId);
        param.addParameter("maintainType", maintainType);
        param.addParameter("twoDimensionCode", twoDimensionCode);
        param.addParameter("groupUserId", selectedID);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_START_MAINTAIN, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int resultCode, String msg, Object data, String resultData) {
                if (isSuccess && resultData != null) {
                    // Reads "iswb" and "maintainPlanId" from the response JSON and passes them,
                    // with the server message, to startMaintainSuccess. A response that is not
                    // successful, a null body or onFailure makes no view call.
                    JSONObject jsonObject = JSONObject.parseObject(resultData);
                    String mIsWb = jsonObject.getString("iswb");
                    String mObjectId = jsonObject.getString("maintainPlanId");
                    mView.startMaintainSuccess(mIsWb, mObjectId, msg);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onFailure(Object param, Exception e) {

            }
        });
    }

    @Override
    public void requestMaintainDetails(String id) {
        // The names are listed in the same order as the values passed to requestWeb below, so
        // planId gets id and userType gets "1".
        final List<String> mParamNameLists = new ArrayList<>();
        mParamNameLists.add("planId");
        mParamNameLists.add("userType");
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        final String accessToken = (String) sharedPreferencesHelper.getSharedPreference("accessToken", null);
        RequestWebInfo requestWebInfo = new RequestWebInfo(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                final MaintainBean maintainBean = (MaintainBean) responseObj;
                // Code "1" shows the plan detail. Code "2" starts MainActivity with extra flag 1.
                // Any other code passes the server's reason to handleError.
                switch (maintainBean.getResultCode()) {
                    case "1":
                        ZhongTi_MaintainList_Bean listBean = maintainBean.getData().getMaintainDeatil();
                        Log.e("-------", "onSuccess: " + listBean);
                        mView.setMaintainDetails(listBean);
                        break;
                    case "2":
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("flag", 1);
                        mContext.startActivity(intent);
                        break;
                    default:
                        mView.handleError(maintainBean.getReason());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // A failed request is reported to handleError with an empty message.
                mView.handleError("");
            }
        });
        requestWebInfo.requestWeb(HttpUrlPath.URL_GET_MAINTAIN_DETAIL_BY_ID, accessToken, MaintainBean.class, mParamNameLists, id,"1");
    }
}
