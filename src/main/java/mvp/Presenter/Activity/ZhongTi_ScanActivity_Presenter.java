/*
 * Sends a scanned two-dimension code to the elevator-scan endpoint. It then either hands the
 * parsed result to the view or reports a scan failure.
 */
package mvp.Presenter.Activity;

import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_ScanActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_ElevatorScan_Bean;

public class ZhongTi_ScanActivity_Presenter extends ZhongTi_ScanActivity_Contract.Presenter {

    @Override
    public void requestElevatorScan(String twoDimensionCode) {
        RequestParam param = new RequestParam();
        param.addParameter("twoDimensionCode", twoDimensionCode);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_ELEVATOR_SCAN, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int resultCode, String msg, Object data, String resultData) {
                // A result that is not successful and a null body both lead to scanFail. Otherwise
                // fastjson parses resultData into ZhongTi_ElevatorScan_Bean before
                // scanCompleteApply runs.
                if (isSuccess && resultData != null) {
                    ZhongTi_ElevatorScan_Bean elevatorScan_Bean = JSONObject.parseObject(resultData, ZhongTi_ElevatorScan_Bean.class);
                    mView.scanCompleteApply(elevatorScan_Bean);
                } else {
                    mView.scanFail();
                }
            }

            @Override
            public void onCompleted() {

            }

            // A request that ends in onFailure calls neither scanCompleteApply nor scanFail.
            @Override
            public void onFailure(Object param, Exception e) {

            }
        });
    }
}
