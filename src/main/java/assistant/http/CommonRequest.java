/*
 * Builds OkHttp GET requests from a url, an optional token and optional query parameters.
 */
package assistant.http;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 生成请求对象
 */
public class CommonRequest {

	/**
	 * GET请求：参数拼在url上，token放在请求头accessToken中（为空时不加）
	 */
	public static Request createGetRequest(String url, String accessToken, RequestParams params) {
		HttpUrl.Builder urlBuilder = HttpUrl.parse(url).newBuilder();
		if (params != null) {
			// Parameters are appended in the map's iteration order, and addQueryParameter
			// percent-encodes each key and value.
			for (Map.Entry<String, String> entry : params.urlParams.entrySet()) {
				urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
			}
		}
		Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
		if (accessToken != null && !accessToken.isEmpty()) {
			builder.addHeader("accessToken", accessToken);
		}
		return builder.build();
	}
}
