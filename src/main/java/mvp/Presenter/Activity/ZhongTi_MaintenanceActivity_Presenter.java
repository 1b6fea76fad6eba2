/*
 * Presenter for a single maintenance-item screen. It fetches an upload token for the view's
 * picture upload, then submits the item's state, remark and picture list. Both requests report
 * errors through submitFailed. An unsuccessful response passes the server message, and a transport
 * failure passes the exception message.
 */
package mvp.Presenter.Activity;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_MaintenanceActivity_Contract;

public class ZhongTi_MaintenanceActivity_Presenter extends ZhongTi_MaintenanceActivity_Contract.Presenter{
    @Override
    public void getQiNiuToken() {
        RequestParam param = new RequestParam();
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_GET_QINIU_TOKEN, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object obj, String data) {
                // A successful response with null data also takes the failure path, passing the
                // server message.
                if (isSuccess && data != null) {
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    String token = jsonObject.getString("token");
                    mView.uploadPicture(token);
                } else {
                    mView.submitFailed(msg);
                }
            }

            @Override
            public void onFailure(Object code, Exception msg) {
                mView.submitFailed(msg.getMessage());
            }
        });
    }

    @Override
    public void requestSubmitMaintenanceRecord(Long itemId, int state, String remark, String picList) {
        RequestParam param = new RequestParam();
        param.addParameter("elevatorMaintainItemId",itemId);
        param.addParameter("state",state);
        param.addParameter("remark",remark);
        param.addParameter("picList",picList);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_ADD_MAINTAINLOG, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object obj, String data) {
                  if(isSuccess){
                      mView.submitSuccess();
                  }else {
                      // "" + msg turns a null message into the text "null" rather than passing
                      // null to the view.
                      mView.submitFailed(""+msg);
                  }
            }

            @Override
            public void onFailure(Object code, Exception msg) {
                Log.i("aaa","bbb");
                // The same conversion covers the exception message, which is null for exceptions
                // created without one.
                mView.submitFailed(""+msg.getMessage());
            }
        });

    }
}
