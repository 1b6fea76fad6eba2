/*
 * Presenter that loads the elevator list for a housing id and passes it to the view's setLiftList.
 * Unsuccessful responses, null data and transport failures all leave the view untouched.
 */
package mvp.Presenter.Activity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_MyLiftActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_MyLift_BaseBean;

public class ZhongTi_MyLiftActivity_Presenter extends ZhongTi_MyLiftActivity_Contract.Presenter{
    @Override
    public void requestMyList(String accessToken, String housingId) {
        RequestParam param = new RequestParam();
        param.addParameter("accessToken",accessToken);
        param.addParameter("housingId",housingId);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_LIFT_LIST, param,new OnResultObjectCallBack<ZhongTi_MyLift_BaseBean>(mContext) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object obj, ZhongTi_MyLift_BaseBean data) {
                if (isSuccess && data != null) {
                    // The list from getElevatorList is passed on unchanged.
                    mView.setLiftList(data.getElevatorList());

                }
            }

            @Override
            public void onFailure(Object code, Exception msg) {

            }
        });

    }
}
