/*
 * Loads maintenance items for an elevator in two ways. requestMaintainTerm and
 * requestMaintainProject both turn a text elevator type name into a numeric elevatorType code by
 * substring checks, then send GET requests whose bodies come back as raw JSON strings. The first
 * pulls the maintainProject array out with fastjson and gives the view a list of
 * ZhongTi_MaintainTerm_Bean; the second maps the whole body with Gson into one
 * MaintainProjectBean. Neither callback acts on a failed reply, so the view is not called then.
 */
package mvp.Presenter.Fragment;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import http.HttpUrlPath;
import http.HttpUtils;
import http.RequestParam;
import http.callback.OnResultObjectCallBack;

import java.util.List;

import mvp.Contract.Fragment.ZhongTi_MaintainRecordTermFragment_Contract;
import mvp.Model.ResponseBean.MaintainProjectBean;
import mvp.Model.ResponseBean.ZhongTi_MaintainTerm_Bean;

import utils.L;

public class ZhongTi_MaintainRecordTermFragment_Presenter extends ZhongTi_MaintainRecordTermFragment_Contract.Presenter {

    /**
     * elevatorTypeName must not be null, since contains is called on it directly; maintainType and
     * elevatorId are sent unchanged.
     */
    @Override
    public void requestMaintainTerm(String elevatorTypeName,String maintainType,String elevatorId) {
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("maintainType", maintainType);
        requestParam.addParameter("elevatorId", elevatorId);
        L.e("","");
        // The checks run in a fixed order and the first hit wins: a name containing "扶梯" or "人行道"
        // gives 2, else "杂物" gives 3, else "液压" gives 4, else 1. Example: "液压扶梯" yields 2, not 4,
        // because the first test already matches.
        if (elevatorTypeName.contains("扶梯")||elevatorTypeName.contains("人行道")){
            requestParam.addParameter("elevatorType","2");
        }else {
            if (elevatorTypeName.contains("杂物"))
            {
                requestParam.addParameter("elevatorType","3");

            }else {
                if (elevatorTypeName.contains("液压"))
                {
                    requestParam.addParameter("elevatorType","4");
                }else {
                    requestParam.addParameter("elevatorType","1");
                }
            }

        }
        Log.e("TAG", "requestMaintainTerm: "+requestParam.toString() );
        HttpUtils.getInstance(mContext).getRequest(HttpUrlPath.URL_GET_MAINTAIN_PROJECT, requestParam, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onSuccess(boolean b, int i, String s, Object o, String json) {
                if (b) {
                    if (json != null) {
                        JSONObject jsonObject = JSONObject.parseObject(json);
                        // If the reply is unsuccessful, the body is null or the key is absent,
                        // setMaintainTermList is not called at all.
                        if (jsonObject.containsKey("maintainProject")) {
                            // getString returns the array as JSON text, which parseArray then maps
                            // element by element to ZhongTi_MaintainTerm_Bean.
                            List<ZhongTi_MaintainTerm_Bean> list = JSONArray.parseArray(jsonObject.getString("maintainProject"), ZhongTi_MaintainTerm_Bean.class);
                            mView.setMaintainTermList(list);
                        }
                    }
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

    /**
     * Uses the same type mapping as requestMaintainTerm, but here a null elevatorType is allowed
     * and maps to 1; planId and the item state are sent as well.
     */
    @Override
    public void requestMaintainProject(String planId, String maintainType, String elevatorType, int state) {

        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("planId",planId);
        requestParam.addParameter("maintainType", maintainType);
        // state is added as an int under the key itemState, while the other values are strings.
        requestParam.addParameter("itemState"   ,   state);
        if (elevatorType == null) {
            requestParam.addParameter("elevatorType", "1");
        }else {
            if (elevatorType.contains("扶梯")||elevatorType.contains("人行道")){
                requestParam.addParameter("elevatorType","2");
            }else {
                if (elevatorType.contains("杂物"))
                {
                    requestParam.addParameter("elevatorType","3");

                }else {
                    if (elevatorType.contains("液压"))
                    {
                        requestParam.addParameter("elevatorType","4");
                    }else {
                        requestParam.addParameter("elevatorType","1");
                    }
                }

            }
        }

        HttpUtils.getInstance(mContext).getRequest("maintainManage/getProject", requestParam, new OnResultObjectCallBack<String>(mContext) {
            @Override
            public void onSuccess(boolean b, int i, String m, Object o, String s) {
                // Both the success flag and a non-null body are required; the whole body, not one
                // field, becomes the bean for setmaintainProject.
                if (b && s != null) {
                    Log.e("xxxxxxxxxxxxx",s);
                    // The body is parsed with Gson only when the success flag b is set.
                    MaintainProjectBean bean = new Gson().fromJson(s,MaintainProjectBean.class);
                    mView.setmaintainProject(bean);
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
