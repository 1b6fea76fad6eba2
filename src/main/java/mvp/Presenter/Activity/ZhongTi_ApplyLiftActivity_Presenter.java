/*
 * Fetches one page of the elevator apply list for the view. requestApplyList sends the token and
 * the page number. The response arrives already typed as ZhongTi_ApplyLift_BaseBean, so nothing is
 * parsed here.
 */
package mvp.Presenter.Activity;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_ApplyLiftActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_ApplyLift_BaseBean;

public class ZhongTi_ApplyLiftActivity_Presenter extends	ZhongTi_ApplyLiftActivity_Contract.Presenter {

	@Override
	public void requestApplyList(String accessToken, final int page) {

		RequestParam params = new RequestParam();
		params.addParameter("accessToken", accessToken);
		// The page is sent as a decimal string, and the same value later decides between replacing
		// and appending.
		params.addParameter("spage", String.valueOf(page));
		HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_APPLY_LIFT, params, new OnResultObjectCallBack<ZhongTi_ApplyLift_BaseBean>(mContext) {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(boolean isSuccess, int statusCode, String msg, Object obj, ZhongTi_ApplyLift_BaseBean ret) {
                // A false isSuccess, a null body or a failure leaves the view untouched.
                if (isSuccess && ret != null) {
                	// Page 1 replaces the view's list and any other page appends to it, so a
                	// refresh must pass 1; for example, page 3 calls addApllyList.
                	if (page==1) {
                		mView.setApplyList(ret.getElevatorApplyList());
					}else {
						mView.addApllyList(ret.getElevatorApplyList());
					}

                }
            }

            @Override
            public void onFailure(Object obj, Exception e) {

            }
        });


	}
}
