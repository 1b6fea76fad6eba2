/*
 * Looks up an elevator by the registration code the user typed. It shows a loading dialog and
 * sends the code as the "registerCode" parameter of a GET request. When the reply is successful
 * and carries data, it parses the JSON string into ZhongTi_ElevatorScan_Bean and hands the bean to
 * the view. The dialog is dismissed and the view is told the scan ended in onCompleted, separately
 * from whether a bean was delivered.
 */
package mvp.Presenter.Activity;

import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_InputEquipmentCodeActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_ElevatorScan_Bean;

import utils.LoadingDialog;
import utils.ToastUtils;

//========================================================================
//ClassName: ZhongTi_InputEquipmentCodeActivity_Presenter
//Des: 输入设备编号界面
//========================================================================

public class ZhongTi_InputEquipmentCodeActivity_Presenter extends ZhongTi_InputEquipmentCodeActivity_Contract.Presenter{

    @Override
    public void requestElevatorScan(String code) {
        // The dialog shown here is closed only in onCompleted below, so the show and dismiss calls
        // must stay paired.
        LoadingDialog.getInstance(mContext).show();
        RequestParam params = new RequestParam();
        params.addParameter("registerCode", code);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_ELEVATOR_SCAN,
                params, new OnResultObjectCallBack<String>(mContext) {
                    @Override
                    public void onSuccess(boolean success, int resultCode, String resultMsg, Object data, String resultData) {
                        // A success flag with a null resultData falls to the else branch, so the
                        // user sees the server message but the view receives no bean.
                        if (success && resultData != null){
                            ToastUtils.showToast(mContext,resultMsg);
                            // The callback is typed to String, so resultData arrives as raw JSON
                            // text and is parsed here with fastjson.
                            ZhongTi_ElevatorScan_Bean scan_bean = JSONObject.parseObject(resultData,ZhongTi_ElevatorScan_Bean.class);
                            mView.scanCompleteApply(scan_bean);
                        }else {
                            ToastUtils.showToast(mContext,resultMsg);
                        }
                    }

                    @Override
                    public void onFailure(Object failed_data, Exception ex) {
                    }

                    @Override
                    public void onCompleted() {
                        LoadingDialog.getInstance(mContext).dismiss();
                        // mView is checked for null before it is told that the scan has ended.
                        if (mView!=null){
                            mView.scanCompleted();
                        }
                    }
                });
    }
}
