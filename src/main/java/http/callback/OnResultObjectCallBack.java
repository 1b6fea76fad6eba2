/*
 * Parses a JSON envelope holding resultCode, reason and data into an object of the type argument
 * that a subclass fixes. onHandleResponse reads the body, finds that class from the generic
 * superclass and calls transform. transform fills code, msg, success, dataStr and dataResponse,
 * which OnResultCallBack.onNext then uses. Server results other than code 1, and transport
 * failures, show a toast through the context given to the constructor.
 */
package http.callback;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import utils.ToastUtils;

/**
 * 继承OnResultCallBack自定义的，解析返回值需要解析成的对象的回调
 *
 */
public abstract class OnResultObjectCallBack<T> extends OnResultCallBack<T> {

    @Override
    public T onHandleResponse(ResponseBody body) throws Exception {
        //ParameterizedType 参数化类型，即泛型
        Type genType = getClass().getGenericSuperclass();
        // For example, new OnResultObjectCallBack<User>(ctx){...} yields User. If the direct
        // superclass is not parameterized, as with a raw subclass, the cast throws
        // ClassCastException.
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        Class entityClass = (Class) params[0];
        return transform(new String(body.bytes()), entityClass);
    }

    /**
     * 转换类型
     * @param result String
     * @param mclass Class
     * @return T
     * @throws ClassCastException
     */
    @Override
    public T transform(String result, Class mclass) throws ClassCastException {
        Log.i("good",result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            code = jsonObject.optInt("resultCode");
            msg = jsonObject.optString("reason");

            // For example, {"resultCode":1} gives success true. A missing resultCode becomes 0
            // through optInt, so success is false.
            success = code == 1 ? true : false;

            // A missing "data" key makes opt return null, so toString throws and the catch returns
            // null without showing the toast.
            dataStr = jsonObject.opt("data").toString();
            dataResponse = (T) JSON.parseObject(dataStr, mclass);
            if(!success)
            ToastUtils.showToast(context,msg);

        } catch (Exception e) {
            // Parse errors are logged and no data is returned.
            e.printStackTrace();
            dataResponse = null;
        }
        return dataResponse;
    }
    /**
     * The context is kept only for showing toasts.
     */
    public OnResultObjectCallBack(Context context){
        this.context=context;
    }

    private Context context;
    @Override
    public void onFailure(Call call,IOException e) {//请求失败
        super.onFailure(call,e);
        // super routes the error into onFailure(tag, e) before the generic failure toast is shown.
        ToastUtils.showToast(context,"请求失败！");
    }

    @Override
    public void onError(Object tag, com.tamic.novate.Throwable e) {//请求异常
        super.onError(tag,e);
    }
}
