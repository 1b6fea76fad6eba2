/*
 * Collects query parameters for CommonRequest.createGetRequest.
 */
package assistant.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数，按加入顺序拼到url后面
 */
public class RequestParams {

	/**
	 * Putting an existing key again replaces its value but keeps its first position.
	 */
	public Map<String, String> urlParams = new LinkedHashMap<>();

	public void put(String key, String value) {
		urlParams.put(key, value);
	}
}
