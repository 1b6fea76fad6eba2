/*
 * Loads one page of maintenance statistics for a time range and status.
 * requestStatiscMatainPlanList sends the range, status and page number as GET parameters, then the
 * callback updates the view's total and either replaces or extends its list depending on the page.
 * The caller owns paging: it passes page 1 for a fresh load and higher numbers to load more.
 * Failed replies toast the server text, and mark 2 also opens MainActivity.
 */
package mvp.Presenter.Fragment;

import android.content.Intent;

import assistant.home.activity.MainActivity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Fragment.ZhongTi_StaticMainplanFragment_Contract;
import mvp.Model.ResponseBean.ZhongTi_HistoryMatainPlan_BaseBean;

import utils.ToastUtils;

public class ZhongTi_StatiscMainPlanFragment_Presenter extends ZhongTi_StaticMainplanFragment_Contract.Presenter {

    /**
     * page is final so the anonymous callback can read it when the reply arrives and choose
     * between replacing and appending.
     */
    @Override
    public void requestStatiscMatainPlanList(String accessToken, String startTime, String endTime, String matainStatus, final int page) {
        //RequestParam
        final RequestParam requestParam = new RequestParam();
        requestParam.addParameter("accessToken", accessToken);
        requestParam.addParameter("startTime", startTime);
        requestParam.addParameter("endTime", endTime);
        // The method argument matainStatus is sent under the key maintainStatus.
        requestParam.addParameter("maintainStatus", matainStatus);
        // The page number is sent as a string under spage.
        requestParam.addParameter("spage",String.valueOf(page));
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_MAITAINPLAN_STATISTIC, requestParam, new
                OnResultObjectCallBack<ZhongTi_HistoryMatainPlan_BaseBean>(mContext) {
                    @Override
                    public void onSuccess(boolean isSuccess, int mark, String desc, Object o, ZhongTi_HistoryMatainPlan_BaseBean zhongTi_historyMatainPlan_baseBean) {
                        // Success needs both the flag and a non-null bean; a successful reply with
                        // no bean falls through to the branches below and is handled by the mark
                        // checks.
                        if (isSuccess && zhongTi_historyMatainPlan_baseBean != null) {
                            // The count is set on every successful page, so loading more pages
                            // also refreshes the total.
                            mView.setNum(zhongTi_historyMatainPlan_baseBean.getMaintainNum());
                            // Example: page 1 replaces the shown list with the new rows; page 2 or
                            // higher appends them to what is already there.
                            if (page == 1) {
                                mView.setNoPlanList(zhongTi_historyMatainPlan_baseBean.getMaintainList());
                            } else {

                                mView.addNoPlanList(zhongTi_historyMatainPlan_baseBean.getMaintainList());
                            }
                        } else if (mark == 2) {
                            ToastUtils.showToast(mContext, desc);
                            Intent intent = new Intent(mContext, MainActivity.class);
                            mContext.startActivity(intent);
                        } else {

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
