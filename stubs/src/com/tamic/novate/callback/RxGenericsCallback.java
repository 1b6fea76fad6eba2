// Stand-in for Novate (com.tamic.novate) in this project: a callback whose body is parsed into code, msg and data.
package com.tamic.novate.callback;

import com.alibaba.fastjson.JSON;

import okhttp3.Call;

public abstract class RxGenericsCallback<T, E> extends ResponseCallback<T, E> {

    protected int code;
    protected String msg;
    protected String dataStr;
    protected T dataResponse;

    public abstract void onNext(Object tag, int code, String msg, T response);

    @SuppressWarnings("unchecked")
    public T transform(String response, Class classType) throws ClassCastException {
        return (T) JSON.parseObject(response, classType);
    }

    @Override
    public void onNext(Object tag, Call call, T response) {
        onNext(tag, code, msg, response);
    }
}
