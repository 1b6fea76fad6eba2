/*
 * Drives the fault reason screen: it loads the list of breakdown reasons, fetches an upload token
 * for pictures, and submits the repair record. The token is handed to the view's uploadPicture,
 * while the submit method receives the image value as disposeImg. The list and token calls update
 * the view only on success with non-null data. The submit call reports success and completion
 * separately.
 */
package mvp.Presenter.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.List;

import mvp.Contract.Activity.ZhongTi_FaultReasonActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_FaultReason_Bean;

import utils.ToastUtils;

public class ZhongTi_FaultReasonActivity_Presenter extends ZhongTi_FaultReasonActivity_Contract.Presenter {

    @Override
    public void requestBreakdownReason() {//请求故障原因
        RequestParam param = new RequestParam();
        HttpUtils.getInstance(mContext)
                .getRequest(HttpUrlPath.URL_GET_BREAKDOWN_REASON, param, new OnResultObjectCallBack<String>(mContext) {
                    @Override
                    public void onSuccess(boolean isSuccess, int code, String msg, Object tag, String data) {
                        if (!isSuccess||data==null) return;
                        JSONObject dataObject = JSONObject.parseObject(data);
                        // The reason list arrives under breakdownReason as a JSON array string;
                        // without that key the view is not updated.
                        if (dataObject.containsKey("breakdownReason")){
                            String datas = dataObject.getString("breakdownReason");
                            // Each array element is mapped to a ZhongTi_FaultReason_Bean by
                            // fastjson.
                            List<ZhongTi_FaultReason_Bean> list = JSONArray.parseArray(datas,ZhongTi_FaultReason_Bean.class);
                            mView.setBreakdownReasonList(list);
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
    public void getQiNiuToken() {//获取七牛token
        RequestParam param = new RequestParam();
        HttpUtils.getInstance(mContext)
                .getRequest(HttpUrlPath.URL_GET_QINIU_TOKEN, param, new OnResultObjectCallBack<String>(mContext) {
                    @Override
                    public void onSuccess(boolean isSuccess, int code, String msg, Object tag, String data) {
                        if (!isSuccess||data==null) return;
                        JSONObject dataObject = JSONObject.parseObject(data);
                        // A missing token key yields null, which is still passed on to the view.
                        String token = dataObject.getString("token");
                        mView.uploadPicture(token);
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
    public void requestUrgentRepairLogByUserId(String faultId,String breakdownCode, String resultOpinion,String disposeImg) {
        RequestParam param = new RequestParam();
        param.addParameter("faultId",faultId);
        param.addParameter("breakdownCode",breakdownCode);
        param.addParameter("resultOpinion",resultOpinion);
        param.addParameter("disposeImg",disposeImg);
        // The status is always sent as 1 for this submission.
        param.addParameter("urgentrepairStatus",1);
        HttpUtils.getInstance(mContext)
                .getRequest(HttpUrlPath.URL_ADD_URGENT_REPAIR_LOG_BY_USERID, param, new OnResultObjectCallBack<String>(mContext) {
                    @Override
                    public void onSuccess(boolean isSuccess, int code, String msg, Object tag, String data) {
                        // Unlike the other calls, the server message is shown as a toast whether
                        // or not the submission succeeded.
                        if (isSuccess){
                            mView.dispatchSuccess();
                        }
                        ToastUtils.showToast(mContext,msg);
                    }

                    @Override
                    public void onCompleted() {
                        // dispatchCompleted is sent from onCompleted after the view is
                        // null-checked, separately from dispatchSuccess.
                        if(mView!=null)mView.dispatchCompleted();
                    }

                    @Override
                    public void onFailure(Object tag, Exception e) {

                    }
                });
    }


}
