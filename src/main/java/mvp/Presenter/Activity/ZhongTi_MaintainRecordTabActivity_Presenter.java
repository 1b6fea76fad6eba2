/*
 * Presenter for a tabbed maintenance-record screen. It builds a ViewPager adapter whose tab count
 * follows the project type. It also fetches an upload token and routes it to a signature or
 * picture upload on the view, submits a finished record with location, and fetches a plan's start
 * time. Each network call goes through HttpUtils.getRequest with a RequestParam and an anonymous
 * OnResultObjectCallBack, whose onSuccess and onCompleted report back through mView. The title
 * field is filled by getTabFragmentAdapter and handed to the adapter in that same call.
 */
package mvp.Presenter.Activity;

import adapter.Common_ViewPagerAdapter;

import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.ArrayList;
import java.util.List;

import mvp.Contract.Activity.ZhongTi_MaintainRecordTabActivity_Contract;
import mvp.View.Fragment.ZhongTi_MaintainRecordTermFragment_View;

public class ZhongTi_MaintainRecordTabActivity_Presenter extends ZhongTi_MaintainRecordTabActivity_Contract.Presenter{
    /**
     * Type values for getQiNiuToken. AUTOGRAPH routes the token to uploadAutograph, and any other
     * value routes it to uploadPicture.
     */
    public static final String AUTOGRAPH = "autograph";
    public static final String PICTURE = "picture";
    /**
     * Tab titles, replaced on each getTabFragmentAdapter call when projectType is "1" to "4". Any
     * other value leaves the array from the previous call in place.
     */
    private String[] title;
    @Override
    public Common_ViewPagerAdapter getTabFragmentAdapter(FragmentManager mFragmentManager,String projectType,String planId,String str) {
        List listFragment = new ArrayList<>();
        // Each higher project type keeps the previous titles in the same order and adds one more.
        // So "1" gives one tab and "4" gives four.
        if(projectType.equals("1")) {
            title = new String[]{"半月项"};
        }else if(projectType.equals("2")){
            title = new String[]{"半月项","季度项"};
        }else if(projectType.equals("3")){
            title = new String[]{"半月项","季度项","半年项"};
        }else if(projectType.equals("4")){
            title = new String[]{"半月项","季度项","半年项","年度项"};
        }
        // Builds one fragment per title with a 1-based index string. Three titles create fragments
        // "1", "2" and "3", each getting the same planId and str. Fragment order matches title
        // order, so tab i shows fragment i.
        for (int x = 1 ; x < title.length + 1;x++){
            listFragment.add(ZhongTi_MaintainRecordTermFragment_View.newInstance("" + x,planId,str));
        }
        return new Common_ViewPagerAdapter(mFragmentManager, listFragment, title);

    }

    @Override
    public void getQiNiuToken(String type) {
        RequestParam param = new RequestParam();
        // Requests the token with an empty parameter set. The token is read from the "token" key
        // of the JSON data string.
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_GET_QINIU_TOKEN, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object obj, String data) {
                // Nothing reaches the view when the response is unsuccessful or the data is null.
                if (isSuccess && data != null) {
                    JSONObject jsonObject = JSONObject.parseObject(data);
                    String token = jsonObject.getString("token");
                    // type is compared against AUTOGRAPH, so it must be non-null. PICTURE or any
                    // other value takes the picture path.
                    if(type.equals(AUTOGRAPH)){
                        mView.uploadAutograph(token);
                    }else {
                        mView.uploadPicture(token);
                    }
                }
            }

            @Override
            public void onFailure(Object code, Exception msg) {

            }
        });
    }

    @Override
    public void requestSubmitMaintainRecord(String planId, String elevatorId, String maintainType, String resultCode, String projectExceptionId, String remark, String status, String signUrl, String picList, String longitude, String latitude) {
        RequestParam param = new RequestParam();
        param.addParameter("planId",planId);
        param.addParameter("elevatorId",elevatorId);
        param.addParameter("maintainType",maintainType);
        param.addParameter("resultCode",resultCode);
        param.addParameter("projectExceptionId",projectExceptionId);
        param.addParameter("remarks",remark);
        param.addParameter("location",""+status);
        param.addParameter("signUrl",signUrl);
        param.addParameter("picList",picList);
        param.addParameter("longitude",longitude);
        param.addParameter("latitude",latitude);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_ADD_MAINTAIN_LOG_BY_ID, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object obj, String data) {
                // Only a successful response reaches the view, carrying the server message.
                if(isSuccess){
                    mView.submitSuccess(msg);
                }
            }

            @Override
            public void onFailure(Object code, Exception msg) {
                Log.i("aaa","bbb");
            }

            @Override
            public void onCompleted() {
               // Signals the end of the submission to the view, but only while a view is set.
               if(mView!=null){
                   mView.submitCompleted();
               }
            }
        });
    }

    @Override
    public void getStartTime(String accessToken, String planId) {
        RequestParam param = new RequestParam();
        param.addParameter("accessToken",accessToken);
        param.addParameter("planId",planId);
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.BAO_YANG_TIME, param, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onSuccess(boolean isSuccess, int code, String msg, Object obj, String data) {
                if(isSuccess){
                    mView.timeGetSuccess(data);
                }
            }

            @Override
            public void onFailure(Object code, Exception msg) {
                Log.i("aaa","bbb");
            }

            @Override
            public void onCompleted() {
                // Reuses submitCompleted as the completion signal, so the view gets the same
                // callback here as after a record submission.
                if(mView!=null){
                    mView.submitCompleted();
                }
            }
        });
    }
}
