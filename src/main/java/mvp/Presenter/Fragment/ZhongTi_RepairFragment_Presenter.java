/*
 * Requests the repair records of one elevator and hands them to the view. The endpoint depends on
 * the stored isMaitainWorker value, read on each call, while parameters and the parsed bean stay
 * the same. A successful reply passes getUrgentRepairs to the view's setPlanList; a failed one
 * toasts the server message, and mark 2 also opens MainActivity.
 */
package mvp.Presenter.Fragment;

import android.content.Intent;

import assistant.home.activity.MainActivity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Fragment.ZhongTi_RepairFragment_Contract;
import mvp.Model.ResponseBean.ZhongTi_Repair_BaseBean;

import utils.SharedPreferencesHelper;
import utils.ToastUtils;

public class ZhongTi_RepairFragment_Presenter extends ZhongTi_RepairFragment_Contract.Presenter{

    @Override
    public void requestRepairList(String accessToken, String elevatorId) {

        //RequestParam
        final RequestParam requestParam = new RequestParam();
        requestParam.addParameter("accessToken", accessToken);
        requestParam.addParameter("elevatorId", elevatorId);
        SharedPreferencesHelper helper = new SharedPreferencesHelper(mContext, "SharedPreferences_User");
        // The value comes from the SharedPreferences_User store; -1 is returned when the key is
        // missing, which keeps the default path. The cast expects an Integer to have been stored.
        int type = (Integer) helper.getSharedPreference("isMaitainWorker", -1);
        String path = HttpUrlPath.URL_REPAIR_LIST;
        // Example: a stored 3 sends the request to TJY_JIXIU_JILU; -1, 1 or any other number keeps
        // URL_REPAIR_LIST.
        if (type == 3) {
            path = HttpUrlPath.TJY_JIXIU_JILU;
        }
        HttpUtils.getInstance(mContext).getRequest(path, requestParam, new
                OnResultObjectCallBack<ZhongTi_Repair_BaseBean>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int mark, String desc, Object o, ZhongTi_Repair_BaseBean zhongTi_repair_baseBean) {
                if(isSuccess){
                    // The repair list is delivered through setPlanList, the view method this
                    // contract names for it.
                    mView.setPlanList(zhongTi_repair_baseBean.getUrgentRepairs());

                }else if(mark == 2){
                    // Mark 2 toasts and then starts MainActivity from mContext; other failures
                    // only toast.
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
