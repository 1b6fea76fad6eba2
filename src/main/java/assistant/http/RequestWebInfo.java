/*
 * Sends an authenticated GET request and routes the response to the listener given at
 * construction. Parameters arrive as a list of names plus a matching array of values paired by
 * position.
 */
package assistant.http;

import java.util.List;

public class RequestWebInfo {

	private DisposeDataListener disposeDataListener;
	public static String jsonInfo;

	public RequestWebInfo(DisposeDataListener disposeDataListener) {
		super();
		this.disposeDataListener = disposeDataListener;
	}

	/**
	 * 发送GET请求
	 *
	 * @param Url
	 *            请求地址
	 * @param accessToken
	 *            登录后的token
	 * @param obj
	 *            请求json对应的实体类
	 * @param params
	 *            参数名列表
	 * @param values
	 *            与参数名一一对应的参数值
	 */
	public void requestWeb(String Url, String accessToken, Class<?> obj, List<String> params, String... values) {
		RequestParams requestParams = new RequestParams();
		// 按顺序把参数名和参数值配对
		for (int i = 0; i < params.size(); i++) {
			requestParams.put(params.get(i), values[i]);
		}
		// The listener and entity class travel together in the callback, so each call reports to
		// the same listener.
		CommonOkHttpClient.sendRequest(CommonRequest.createGetRequest(Url, accessToken, requestParams),
				new CommonJsonCallback(new DisposeDataHandle(disposeDataListener, obj)));
	}
}
