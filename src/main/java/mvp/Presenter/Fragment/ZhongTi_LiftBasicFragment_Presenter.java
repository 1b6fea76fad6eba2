/*
 * Loads the basic record of one elevator for the lift-basic fragment. The token and elevator id go
 * as GET parameters to URL_LIFT_BASIC, and the callback passes the elevator detail from the parsed
 * bean to the view's setLiftBasic. On a failed reply the server text is toasted, and mark 2 also
 * sends the user to MainActivity.
 */
package mvp.Presenter.Fragment;

import android.content.Intent;

import assistant.home.activity.MainActivity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Fragment.ZhongTi_LiftBasicFragment_Contract;
import mvp.Model.ResponseBean.ZhongTi_LiftFile_BaseBean;

import utils.ToastUtils;

/**
 * <p/>
 * 描述: 电梯档案
 */
public class ZhongTi_LiftBasicFragment_Presenter extends ZhongTi_LiftBasicFragment_Contract.Presenter{

    /**
     * Stateless: every call creates fresh parameters and a fresh callback, so the presenter can be
     * called again at any time.
     */
    @Override
    public void requestLiftInfo(String accessToken, String elevatorId) {

        //RequestParam
        final RequestParam requestParam = new RequestParam();
        requestParam.addParameter("accessToken", accessToken);
        requestParam.addParameter("elevatorId", elevatorId);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_LIFT_BASIC, requestParam, new
                OnResultObjectCallBack<ZhongTi_LiftFile_BaseBean>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int mark, String desc, Object o, ZhongTi_LiftFile_BaseBean zhongTi_liftFile_baseBean) {
                if(isSuccess){
                    // Only getElevatorDetail is forwarded; other fields in the response bean are
                    // ignored here.
                    mView.setLiftBasic(zhongTi_liftFile_baseBean.getElevatorDetail());

                }else if(mark == 2){
                    // For mark 2 the order is toast first, then a new MainActivity started from
                    // mContext; other failures stop after the toast.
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
