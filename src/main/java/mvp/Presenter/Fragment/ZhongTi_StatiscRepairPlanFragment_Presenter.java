/*
 * Loads one page of repair statistics for a time range and status from URL_YINGJI_LIST. The range,
 * status and page go as GET parameters; on success the view gets the whole response bean for its
 * counts and the repair list either replaces or extends the shown rows, decided by the page
 * number. Failed replies toast the server text, and mark 2 also opens MainActivity.
 */
package mvp.Presenter.Fragment;

import android.content.Intent;

import assistant.home.activity.MainActivity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Fragment.ZhongTi_StaticRepairplanFragment_Contract;
import mvp.Model.ResponseBean.ZhongTi_HistoryRepairPlan_BaseBean;

import utils.ToastUtils;

public class ZhongTi_StatiscRepairPlanFragment_Presenter extends ZhongTi_StaticRepairplanFragment_Contract.Presenter{

    /**
     * page is final so the callback can still read it when the reply comes back.
     */
    @Override
    public void requestStatisRepairPlanList(String accessToken, String startTime, String endTime, String status, final int page) {
        //RequestParam
        final RequestParam requestParam = new RequestParam();
        requestParam.addParameter("accessToken", accessToken);
        requestParam.addParameter("startTime", startTime);
        requestParam.addParameter("endTime", endTime);
        requestParam.addParameter("status", status);
        // The page number is sent as a string under spage, the same key the maintenance statistics
        // use.
        requestParam.addParameter("spage",String.valueOf(page));
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_YINGJI_LIST, requestParam, new
                OnResultObjectCallBack<ZhongTi_HistoryRepairPlan_BaseBean>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int mark, String desc, Object o, ZhongTi_HistoryRepairPlan_BaseBean zhongTi_historyRepairPlan_baseBean) {
                if(isSuccess){
                    // The whole bean goes to setNum, so the view reads the counts from it itself.
                    mView.setNum(zhongTi_historyRepairPlan_baseBean);
                    // Example: page 1 swaps in the new repair list; page 2 or higher appends it to
                    // the list already shown.
                    if(page==1){
                        mView.setNoPlanList(zhongTi_historyRepairPlan_baseBean.getRepairList());
                    }else {
                        mView.addNoPlanList(zhongTi_historyRepairPlan_baseBean.getRepairList());
                    }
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
