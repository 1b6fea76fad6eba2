/*
 * Adapts the Novate RxGenericsCallback to a smaller abstract API. Subclasses implement onSuccess,
 * onFailure and onCompleted(), and this class routes the library's error, failure, next and
 * completion callbacks into them. onNext forwards the parsed result together with the success flag
 * and msg that the subclass set while parsing. When the result code is 2, it also blanks the
 * stored accessToken and type in the "SharedPreferences_User" preferences. Cancellation is
 * ignored.
 */
package http.callback;

import android.os.Bundle;

import base.BaseApplication;

import com.tamic.novate.callback.RxGenericsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.ResponseBody;

import utils.L;
import utils.SharedPreferencesHelper;

/**
 * 自定义的OnResultCallBack，可定制
 * 根据不同的涉及方案，此处可实现多套 CallBack
 *
 */

public abstract class OnResultCallBack<T> extends RxGenericsCallback<T, ResponseBody> {
    /**
     * Written by the subclasses in this package while parsing (true only when resultCode is 1) and
     * read in onNext, so parsing must run before onNext.
     */
    protected boolean success;//请求成功标识
    public abstract void onSuccess(boolean isSuccess, int code, String msg, Object tag, T result);

    public abstract void onFailure(Object tag, Exception e);
    @Override
    public void onError(Object tag, com.tamic.novate.Throwable e) {//请求异常
        e.printStackTrace();
        onFailure(tag, e);
    }

    @Override
    public void onFailure(Call call,IOException e) {//请求失败
        // The okhttp failure carries no tag, so the callback's own tag field is passed on.
        onFailure(tag,e);
    }

    /**
     * @param tag
     *            返回头
     * @param resultCode
     *            返回码
     * @param msg
     *            返回结果
     */
    @Override
    public void onNext(Object tag, int resultCode, String msg,T result) {
        // Passes the msg field filled during parsing rather than the msg parameter, and calls
        // onSuccess before the code-2 cleanup below.
        onSuccess(success,resultCode,this.msg,tag,result);
        // Result code 2 overwrites accessToken and type with empty strings in the user
        // preferences.
        if(resultCode==2){
            Bundle bundle=new Bundle();
            bundle.putString("type","0");
            L.e("aaaaaaaaaa","type:0");
            SharedPreferencesHelper sharedPreferencesHelper=new SharedPreferencesHelper(BaseApplication.getApplication(),"SharedPreferences_User");
            sharedPreferencesHelper.put("accessToken","");
            sharedPreferencesHelper.put("type","");

        }
    }

    /**
     * 自定义方法，请求完成时调用
     */
    public abstract void onCompleted();
    /**
     * 在请求完成时调用
     */
    @Override
    public void onCompleted(Object tag) {
        // The library's completion handling runs first, then the subclass hook.
        super.onCompleted(tag);
        onCompleted();
    }

    @Override
    public void onCancel(Object tag, com.tamic.novate.Throwable e) {

    }
}
