/*
 * Callback contract that delivers a request's result or its failure reason.
 */
package assistant.http;

public interface DisposeDataListener {
	/**
	 * 请求成功回调事件处理
	 */
	public void onSuccess(Object responseObj);

	/**
	 * 请求失败回调事件处理
	 */
	public void onFailure(Object reasonObj);
}
