/*
 * Handles three server calls for a scanned elevator: loading its detail, submitting an apply
 * request, and adding a maintenance plan. Each call builds a RequestParam and sends a GET through
 * HttpUtils. Only a successful response with non-null data reaches the view; failures and
 * completion are not reported.
 */
package mvp.Presenter.Activity;

import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_ElevatorScanInfoActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_ElevatorScaninfo_Bean;

import utils.ToastUtils;

public class ZhongTi_ElevatorScanInfoActivity_Presenter extends ZhongTi_ElevatorScanInfoActivity_Contract.Presenter {

    @Override
    public void requestElevatorScanDetail(String elevatorId) {//请求扫描电梯详情信息
        RequestParam param = new RequestParam();
        param.addParameter("elevatorId",elevatorId);
        HttpUtils.getInstance(mContext)
                .getRequest(HttpUrlPath.URL_GET_ELEVATOR_SCAN_DETAIL, param, new OnResultObjectCallBack<String>(mContext) {
                    @Override
                    public void onSuccess(boolean isSuccess, int code, String msg, Object tag, String data) {
                        if (!isSuccess||data==null) return;
                        JSONObject dataObject = JSONObject.parseObject(data);
                        // If the key is absent the view is not called at all, so the screen gets
                        // no detail and no error.
                        if (dataObject.containsKey("elevatorApplyDetail")){
                            ZhongTi_ElevatorScaninfo_Bean bean = JSONObject.parseObject(dataObject.getString("elevatorApplyDetail"),ZhongTi_ElevatorScaninfo_Bean.class);
                            mView.setElevatorScanDetail(bean);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(Object tag, Exception e) {

                    }
                });
    }

    @Override
    public void requestApplyElevator(String elevatorId,String operation,String maintainCompanyId,String propertyManagementId) {//添加电梯
        RequestParam param = new RequestParam();
        param.addParameter("elevatorId",elevatorId);
        param.addParameter("operation",operation);
        param.addParameter("maintainCompanyId",maintainCompanyId);
        param.addParameter("propertyManagementId",propertyManagementId);
        HttpUtils.getInstance(mContext)
                .getRequest(HttpUrlPath.URL_APPLY_ELEVATOR, param, new OnResultObjectCallBack<String>(mContext) {
                    @Override
                    public void onSuccess(boolean isSuccess, int code, String msg, Object tag, String data) {
                        // Null data is treated like failure even when the server reports success,
                        // so no toast or completion call happens.
                        if (!isSuccess||data==null)return;
                        // The server's own message text is shown as the toast before the view is
                        // told the apply finished.
                        ToastUtils.showToast(mContext,msg);
                        mView.applyElevatorComplete();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(Object tag, Exception e) {

                    }
                });

    }

    @Override
    public void requestAddMaintainPlan(String elevatorId) {//添加维保计划
        RequestParam param = new RequestParam();
        param.addParameter("elevatorId", elevatorId);
        HttpUtils.getInstance(mContext)
                .getRequest(HttpUrlPath.URL_ADD_ELEVATOR_MAINTAIN_PLAN, param, new OnResultObjectCallBack<String>(mContext) {
                    @Override
                    public void onSuccess(boolean isSuccess, int code, String msg, Object tag, String data) {
                        if (!isSuccess || data == null) return;
                        JSONObject dataObject = JSONObject.parseObject(data);
                        // getString returns null when maintainPlanId is missing, and that null is
                        // passed to the view as the plan id.
                        String planId = dataObject.getString("maintainPlanId");
                        mView.addPlanSuccess(planId);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(Object tag, Exception e) {

                    }
                });


    }

}
