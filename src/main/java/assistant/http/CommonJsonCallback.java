/*
 * Adapts an OkHttp callback to a DisposeDataListener. The body is read on OkHttp's worker thread
 * and parsed with Gson into the handle's class, or kept as the raw string when that class is null.
 * Every outcome is posted to the main thread. On success the raw json is stored in
 * RequestWebInfo.jsonInfo just before onSuccess runs.
 */
package assistant.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 把返回的json用Gson解析成DisposeDataHandle中的实体类，在主线程回调DisposeDataListener；
 * 回调前把原始json放到RequestWebInfo.jsonInfo中
 */
public class CommonJsonCallback implements Callback {

	private Handler mDeliveryHandler = new Handler(Looper.getMainLooper());
	private DisposeDataListener mListener;
	private Class<?> mClass;

	public CommonJsonCallback(DisposeDataHandle handle) {
		mListener = handle.mListener;
		mClass = handle.mClass;
	}

	@Override
	public void onFailure(Call call, final IOException e) {
		mDeliveryHandler.post(new Runnable() {
			@Override
			public void run() {
				mListener.onFailure(e);
			}
		});
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// string() reads the whole body and closes it, so the body can be read only once.
		final String json = response.body().string();
		Object result;
		try {
			// A Gson parse error is caught below and reaches the listener as onFailure, not
			// onSuccess.
			result = mClass == null ? json : new Gson().fromJson(json, mClass);
		} catch (final Exception e) {
			mDeliveryHandler.post(new Runnable() {
				@Override
				public void run() {
					mListener.onFailure(e);
				}
			});
			return;
		}
		final Object responseObj = result;
		mDeliveryHandler.post(new Runnable() {
			@Override
			public void run() {
				RequestWebInfo.jsonInfo = json;
				mListener.onSuccess(responseObj);
			}
		});
	}
}
