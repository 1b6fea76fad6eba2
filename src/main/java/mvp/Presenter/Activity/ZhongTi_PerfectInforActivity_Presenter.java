/*
 * Presenter that validates the profile-completion form, submits it, and passes the returned user
 * to the view. Checks run in a fixed order and stop at the first failure with a toast, so only one
 * message appears at a time. No request is sent while any empty-field or length check fails.
 */
package mvp.Presenter.Activity;

import android.text.TextUtils;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.text.ParseException;

import mvp.Contract.Activity.ZhongTi_PerfectInforActivity_Contract;
import mvp.Model.ResponseBean.ZhongTi_UserInfo_BaseBean;

import utils.DateUtils;
import utils.ToastUtils;

public class ZhongTi_PerfectInforActivity_Presenter extends ZhongTi_PerfectInforActivity_Contract.Presenter{
    @Override
    public void requestPerfect(String groupId, String work_card, String userName, String starttime, String endTime, String accessToken) {

        if (TextUtils.isEmpty(groupId)) {

            ToastUtils.showToast(mContext, "请选择所属公司");
            return;
        }
        if (TextUtils.isEmpty(userName)) {

            ToastUtils.showToast(mContext, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(work_card)) {

            ToastUtils.showToast(mContext, "请输入上岗证号");
            return;
        }
        // The work licence must be exactly 18 characters. Only its length is checked, not its
        // content.
        if (work_card.length()!=18) {

            ToastUtils.showToast(mContext, "上岗证号应为18位字符");
            return;
        }
        if (TextUtils.isEmpty(starttime)) {

            ToastUtils.showToast(mContext, "请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {

            ToastUtils.showToast(mContext, "请选择结束时间");
            return;
        }
        try {

            // Both dates are converted to timestamps with DateUtils.dateToStamp1 and compared as
            // ints. Equal dates pass, and only a start after the end is rejected.
            if (Integer.valueOf(DateUtils.dateToStamp1(starttime))>Integer.valueOf(DateUtils.dateToStamp1(endTime))) {

                ToastUtils.showToast(mContext, "结束日期必须大于开始日期");
                return;
            }
        } catch (ParseException e) {

            // If either date cannot be parsed, the stack trace is printed and the request still
            // goes out without the order check.
            e.printStackTrace();
        }



        // groupId is sent as "adminUnitId" and work_card as "workLicense".
        RequestParam param = new RequestParam();
        param.addParameter("accessToken", accessToken);
        param.addParameter("adminUnitId", groupId);
        param.addParameter("workLicense", work_card);
        param.addParameter("userName", userName);
        param.addParameter("startTime", starttime);
        param.addParameter("endTime", endTime);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_PERFECT_INFOR, param, new OnResultObjectCallBack<ZhongTi_UserInfo_BaseBean>(mContext) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object obj, ZhongTi_UserInfo_BaseBean data) {
                if(isSuccess){
                    // Only a successful response reaches the view, which receives the user object
                    // from the response.
                    mView.perfect(data.getUser());
                }
            }

            @Override
            public void onFailure(Object code, Exception msg) {

            }
        });
    }
}
