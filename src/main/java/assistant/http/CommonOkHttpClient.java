/*
 * Holds one static OkHttpClient, shared by every caller, with 30-second connect, read and write
 * timeouts. sendRequest queues the call asynchronously, so the callback runs on OkHttp's thread,
 * not the caller's.
 */
package assistant.http;

import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 共用的OkHttpClient，异步发送请求
 */
public class CommonOkHttpClient {

	private static final int TIME_OUT = 30;
	private static OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
			.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
			.readTimeout(TIME_OUT, TimeUnit.SECONDS)
			.writeTimeout(TIME_OUT, TimeUnit.SECONDS)
			.build();

	public static void sendRequest(Request request, Callback callback) {
		mOkHttpClient.newCall(request).enqueue(callback);
	}
}
