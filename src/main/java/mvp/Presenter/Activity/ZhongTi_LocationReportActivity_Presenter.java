/*
 * Reports a latitude and longitude together with an equipment's two-dimension code in one GET
 * request, then tells the view whether the server accepted it. A successful reply shows the server
 * message as a toast and calls reportSuccess. An unsuccessful reply calls reportFailed without a
 * toast. No loading dialog is shown, and onFailure and onCompleted do nothing.
 */
package mvp.Presenter.Activity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_LocationReportActivity_Contract;

import utils.ToastUtils;

//========================================================================
//ClassName: ZhongTi_LocationReportActivity_Presenter
//Des: 上报地理位置界面
//========================================================================

public class ZhongTi_LocationReportActivity_Presenter extends ZhongTi_LocationReportActivity_Contract.Presenter{

    @Override
    public void requestLocationReport(String bestLatitude, String bestLongitude, String equipmentCode) {
        RequestParam params = new RequestParam();
        params.addParameter("latitude",bestLatitude);
        params.addParameter("longitude",bestLongitude);
        params.addParameter("twoDimensionCode",equipmentCode);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_LOCATION_REPORT,
                params, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onSuccess(boolean success, int resultCode, String resultMsg, Object data, String resultData) {
                if (success){
                    // Appending "" turns a null resultMsg into the text "null" rather than passing
                    // null to the toast.
                    ToastUtils.showToast(mContext,resultMsg+"");
                    mView.reportSuccess();
                }else {
                    // reportFailed is reached only when a reply arrives with success false, not
                    // from onFailure.
                    mView.reportFailed();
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
