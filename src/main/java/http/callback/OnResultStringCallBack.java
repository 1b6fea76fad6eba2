/*
 * Parses the same resultCode, reason and data envelope as OnResultObjectCallBack and sets the
 * shared code, msg and success fields. Instead of mapping data to a class, it returns the data
 * value's string form, which is JSON text for objects, and shows no toast.
 */
package http.callback;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 继承OnResultCallBack自定义的，解析返回值的String回调
 *
 */

public abstract class OnResultStringCallBack extends OnResultCallBack<String> {
    @Override
    public String onHandleResponse(ResponseBody body) throws Exception {
        return transform(new String(body.bytes()));
    }

    private String transform(String result) {
        // toJSONString on a String yields a quoted, escaped copy, used only for logging; parsing
        // uses result.
        String s= JSON.toJSONString(result);
        Logger.e(s);
        try {
            JSONObject jsonObject = new JSONObject(result);
            code = jsonObject.optInt("resultCode");
            msg = jsonObject.optString("reason");

            success = code == 1 ? true : false;

            // If "data" is absent, toString throws and the catch returns null.
            dataStr = jsonObject.opt("data").toString();
            dataResponse = dataStr;

        } catch (Exception e) {
            // Parse errors are logged and no data is returned.
            e.printStackTrace();
            dataResponse = null;
        }
        return dataResponse;
    }

}
