/*
 * Presenter for a repair-order detail screen. It loads the fault detail for an id and reports
 * status changes for that fault, optionally with coordinates and a two-dimension code value. Both
 * requests call the view's completed when they finish. After a status update, the view either
 * shows a task hint for a returned faultId or reports dispatch success.
 */
package mvp.Presenter.Activity;

import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_RepairDetailActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_RepairDetail_BaseBean;

public class ZhongTi_RepairDetailActivity_Presenter extends ZhongTi_RepairDetailActivity_Contract.Presenter{
    @Override
    public void requestRepairDetail(String repairId) {
        RequestParam param = new RequestParam();
        param.addParameter("faultId",repairId);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_REPAIR_DETAIL, param, new OnResultObjectCallBack<ZhongTi_RepairDetail_BaseBean>(mContext) {
            @Override
            public void onCompleted() {
                // Calls completed only while a view is set.
                if(mView!=null){
                    mView.completed();
                }
            }

            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object obj, ZhongTi_RepairDetail_BaseBean data) {
                   // The detail is set only for a successful response with data, and only while a
                   // view is set.
                   if(isSuccess&&data!=null){
                       if(mView!=null){
                           mView.setDetail(data.getFaultDetail());
                       }
                   }
            }

            @Override
            public void onFailure(Object code, Exception msg) {

            }
        });
    }

    @Override
    public void requestUrgentRepairLogByUserId(String faultId, String repairStatus, String longitude, String latitude, String two) {
        RequestParam param = new RequestParam();
        param.addParameter("faultId",faultId);
        param.addParameter("urgentrepairStatus",repairStatus);
        // Coordinates are sent only when both are present, so one missing value drops both.
        if(longitude!=null&&latitude!=null) {
            param.addParameter("longitude", longitude);
            param.addParameter("latitude", latitude);
        }
        // The code is sent only with status "2". repairStatus must be non-null, since equals is
        // called on it.
        if(repairStatus.equals("2")){
            param.addParameter("twoDimensionCode",two);
        }
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_ADD_URGENT_REPAIR_LOG_BY_USERID, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onCompleted() {
               mView.completed();
            }

            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object obj, String data) {
                // The outcome depends on the response data. A non-empty "faultId" in the JSON
                // leads to taskHintDialog with that id. Null data, a missing key or an empty
                // string all lead to dispatchSuccess.
                if(isSuccess){
                    if(data!=null){
                        JSONObject jsonObject = JSONObject.parseObject(data);
                        // This faultId comes from the response and shadows the method's faultId
                        // parameter inside the callback.
                        String faultId = jsonObject.getString("faultId");
                        if(faultId!=null&&!faultId.isEmpty()){
                            mView.taskHintDialog(faultId);
                        }else {
                            mView.dispatchSuccess();
                        }
                    }else {
                        mView.dispatchSuccess();
                    }
                }
            }

            @Override
            public void onFailure(Object code, Exception msg) {

            }
        });
    }
}
