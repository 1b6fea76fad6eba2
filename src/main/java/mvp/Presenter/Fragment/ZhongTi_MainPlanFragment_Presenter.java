/*
 * Requests the maintenance-plan list of one elevator, filtered by status, and passes it to the
 * view. The endpoint is chosen at call time from the stored isMaitainWorker value, so two user
 * kinds share this presenter and the same response bean. A successful reply delivers
 * getMaintainPlanList to setPlanList; a failed one toasts the server message, and mark 2 also
 * opens MainActivity.
 */
package mvp.Presenter.Fragment;

import android.content.Intent;

import assistant.home.activity.MainActivity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Fragment.ZhongTi_MainPlanFragment_Contract;
import mvp.Model.ResponseBean.ZhongTi_MainPlan_BaseBean;

import utils.SharedPreferencesHelper;
import utils.ToastUtils;

public class ZhongTi_MainPlanFragment_Presenter extends ZhongTi_MainPlanFragment_Contract.Presenter{

    @Override
    public void requestPlanList(String accessToken, String elevatorId, String status) {

        //RequestParam
        final RequestParam requestParam = new RequestParam();
        requestParam.addParameter("accessToken", accessToken);
        requestParam.addParameter("elevatorId", elevatorId);
        // status is passed through as given; the presenter adds no filtering of its own.
        requestParam.addParameter("status", status);

        SharedPreferencesHelper helper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        // The value is read from the SharedPreferences_User store on each call; -1 is the fallback
        // when nothing is stored, and the cast expects the stored value to be an Integer.
        int type = (Integer) helper.getSharedPreference("isMaitainWorker", -1);
        String path = HttpUrlPath.URL_MAIN_PLAN;
        // Example: a stored 3 switches the request to TJY_BAOYANGJIHUA; 1, -1 or any other number
        // keeps URL_MAIN_PLAN. Both paths get the same parameters and are parsed into the same
        // bean.
        if (type == 3) {
            path=HttpUrlPath.TJY_BAOYANGJIHUA;
        }
        HttpUtils.getInstance(mContext).getRequest(path, requestParam, new
                OnResultObjectCallBack<ZhongTi_MainPlan_BaseBean>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int mark, String desc, Object o, ZhongTi_MainPlan_BaseBean zhongTi_MainPlan_baseBean) {

                if(isSuccess){
                    mView.setPlanList(zhongTi_MainPlan_baseBean.getMaintainPlanList());
                }else if(mark == 2){
                    ToastUtils.showToast(mContext, desc);
                    Intent intent = new Intent(mContext, MainActivity.class);
                    mContext.startActivity(intent);
                }else{
                    ToastUtils.showToast(mContext, desc);
                }
            }

            @Override
            public void onFailure(Object o, Exception e) {

            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
