// Stand-in for Novate (com.tamic.novate) in this project: the base of every request callback; Novate calls it on the main thread.
package com.tamic.novate.callback;

import com.tamic.novate.Throwable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.ResponseBody;

public abstract class ResponseCallback<T, E> {

    protected final String TAG = "Novate";

    protected Object tag;

    public ResponseCallback<T, E> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** Turns the answer's body into the result handed to onNext. */
    public abstract T onHandleResponse(ResponseBody response) throws Exception;

    public void onStart(Object tag) {
    }

    public abstract void onNext(Object tag, Call call, T response);

    public void onCompleted(Object tag) {
    }

    public abstract void onError(Object tag, Throwable e);

    public abstract void onCancel(Object tag, Throwable e);

    /** The request did not reach an answer. */
    public void onFailure(Call call, IOException e) {
        onError(tag, new Throwable(e));
    }
}
