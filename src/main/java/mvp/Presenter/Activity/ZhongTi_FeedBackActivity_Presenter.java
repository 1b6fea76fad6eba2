/*
 * Sends user feedback to the server, choosing one of two endpoints by the user type saved in
 * shared preferences, and tells the view on success.
 */
package mvp.Presenter.Activity;

import android.text.TextUtils;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import mvp.Contract.Activity.ZhongTi_FeedBackActivity_Contract;

import utils.SharedPreferencesHelper;
import utils.ToastUtils;

public class ZhongTi_FeedBackActivity_Presenter extends ZhongTi_FeedBackActivity_Contract.Presenter {

    @Override
    public void requestFeed(String feedBackMessage, String accessTile) {
        // A missing access token returns silently with no toast, while empty content shows a
        // toast.
        if (TextUtils.isEmpty(accessTile)) return;

        if (TextUtils.isEmpty(feedBackMessage)) {
            ToastUtils.showToast(mContext, "内容为空！");
            return;
        }

        RequestParam param = new RequestParam();
        param.addParameter("feedbackContent", feedBackMessage);
        param.addParameter("accessToken", accessTile);

        String url;

        // The stored value defaults to -1 when absent, so a user with no saved type is sent to
        // URL_FEED_BACK.
        Integer isMaitainWorker = (Integer) (new SharedPreferencesHelper(mContext, "SharedPreferences_User")).getSharedPreference("isMaitainWorker", -1);
        //用户类型为3时使用另一个反馈接口
        if (isMaitainWorker == 3) {
            url = HttpUrlPath.TJY_YJFK;
        } else {
            url = HttpUrlPath.URL_FEED_BACK;
        }

        HttpUtils.getInstance(mContext)
                .getRequest(url, param, new OnResultObjectCallBack<Object>(mContext) {
                    @Override
                    public void onSuccess(boolean isSuccess, int code, String msg, Object tag, Object data) {
                        // On success the server's message is passed to feedSuccess; failures
                        // produce no view call.
                        if (!isSuccess) return;
                        mView.feedSuccess(msg);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onFailure(Object tag, Exception e) {

                    }
                });

    }
}
