/*
 * Loads the maintenance list and the plan dates for the maintenance plan screen. getMaintainList
 * sends the date range, the status, a fixed userType of 1 and the page number held in currentPage.
 * Callers change the page with setCurrentPage and read it with getCurrentPage, so the page must be
 * set before getMaintainList is called. requestPlanDateList fetches the dates with no parameters
 * behind a loading dialog and parses "maintainPlanDateList" from the JSON result. Both methods
 * cast mView to the contract's View type before handing over data.
 */
package mvp.Presenter.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.List;

import mvp.Contract.Activity.ZhongTi_MaintainPlanActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_MaintainList_BaseBean;
import mvp.Model.ResponseBean.ZhongTi_MaintainList_Bean;
import mvp.Model.ResponseBean.ZhongTi_PlanDate_Bean;

import utils.L;
import utils.LoadingDialog;

//========================================================================
//ClassName: ZhongTi_MaintainPlanActivity_Presneter
//Des: 维修计划界面
//========================================================================

public class ZhongTi_MaintainPlanActivity_Presneter extends ZhongTi_MaintainPlanActivity_Contract.Presenter{
    /**
     * Starts at 1 and changes only through setCurrentPage. getMaintainList sends whatever value it
     * holds; for example, after setCurrentPage(3) it sends spage 3.
     */
    private int currentPage = 1;

    @Override
    public void getMaintainList(String startTime, String endTime, String maintainStatus) {
        RequestParam params = new RequestParam();
        params.addParameter("startTime", startTime);
        params.addParameter("endTime", endTime);
        params.addParameter("spage", currentPage);//页数
        params.addParameter("maintainStatus", maintainStatus);
        // userType is sent as the number 1 on every call of this method.
        params.addParameter("userType", 1);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_GET_MAINTAIN_LIST,
                params, new OnResultObjectCallBack<ZhongTi_MaintainList_BaseBean>(mContext) {
                    @Override
                    public void onSuccess(boolean success, int resultCode, String resultMsg, Object data, ZhongTi_MaintainList_BaseBean resultData) {
                        if (success && resultData != null){
                            // The list is passed to the view unchecked, so a null list from the
                            // bean reaches setMaintainList as null.
                            List<ZhongTi_MaintainList_Bean> maintainList = resultData.getMaintainList();
                            ((ZhongTi_MaintainPlanActivity_Contract.View) mView).setMaintainList(maintainList);
                        }
                    }

                    @Override
                    public void onFailure(Object failed_data, Exception ex) {
                    }

                    @Override
                    public void onCompleted() {
                        // Completion only writes a log entry; no dialog was shown for this
                        // request.
                        L.e("请求完成","请求完成");
                    }
                });
    }

    @Override
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    public void requestPlanDateList() {
        // The dialog shown here is dismissed in onCompleted below.
        LoadingDialog.getInstance(mContext).show();
        RequestParam params = new RequestParam();
        // The request carries an empty parameter set.
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_GET_MAINTAIN_PLAN_DATELIST,
                params, new OnResultObjectCallBack<String>(mContext) {
                    @Override
                    public void onSuccess(boolean success, int resultCode, String resultMsg, Object data, String resultData) {
                        if (success && resultData != null){
                            JSONObject jsonObject = JSONObject.parseObject(resultData);
                            L.e("response", "response:" + resultData);
                            // If the key is absent, setPlanDateList is not called at all, so the
                            // view keeps whatever dates it had before.
                            if (jsonObject.containsKey("maintainPlanDateList")) {
                                // The array value is taken back out as JSON text with getString
                                // and then parsed into a list of ZhongTi_PlanDate_Bean.
                                List<ZhongTi_PlanDate_Bean> list = JSONArray.parseArray(
                                        jsonObject.getString("maintainPlanDateList"),
                                        ZhongTi_PlanDate_Bean.class);
                                ((ZhongTi_MaintainPlanActivity_Contract.View) mView).setPlanDateList(list);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Object failed_data, Exception ex) {
                    }

                    @Override
                    public void onCompleted() {
                        LoadingDialog.getInstance(mContext).dismiss();
                    }
                });
    }
}
