/*
 * Fetches one elevator's basic record for the archive screen. requestLiftInfo sends the access
 * token and elevator id as GET parameters to URL_LIFT_BASIC, and the typed callback hands the
 * parsed elevator detail to the view. A failed reply with mark 2 shows the server message and then
 * opens MainActivity; any other failed reply only shows the message.
 */
package mvp.Presenter.Fragment;

import android.content.Intent;
import android.util.Log;

import assistant.home.activity.MainActivity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Fragment.DianTiDangAn_Contract;
import mvp.Model.ResponseBean.ZhongTi_LiftFile_BaseBean;

import utils.ToastUtils;

/**
 * <p/>
 * 描述: 电梯档案
 */
public class DianTiDangAn_Presenter extends DianTiDangAn_Contract.Presenter{

    /**
     * Each call builds its own parameter set and callback, so repeated calls send separate
     * requests and keep no state in the presenter.
     */
    @Override
    public void requestLiftInfo(String accessToken, String elevatorId) {

        //RequestParam
        final RequestParam requestParam = new RequestParam();
        requestParam.addParameter("accessToken", accessToken);
        requestParam.addParameter("elevatorId", elevatorId);
        Log.e("----", "requestLiftInfo: elevatorId"+elevatorId);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_LIFT_BASIC, requestParam, new
                OnResultObjectCallBack<ZhongTi_LiftFile_BaseBean>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int mark, String desc, Object o, ZhongTi_LiftFile_BaseBean zhongTi_liftFile_baseBean) {
                if(isSuccess){
                    // Only the elevator-detail part of the parsed bean reaches the view; the rest
                    // of the response bean is not used.
                    mView.setLiftBasic(zhongTi_liftFile_baseBean.getElevatorDetail());

                }else if(mark == 2){
                    // Mark 2 is the one failure code handled apart: the toast is shown first, then
                    // MainActivity is started from mContext.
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
