/*
 * Pairs a listener with a parse target; CommonJsonCallback copies both in its constructor.
 */
package assistant.http;

/**
 * 回调监听和返回json要解析成的实体类
 */
public class DisposeDataHandle {

	public DisposeDataListener mListener;
	/**
	 * 为null时回调原始json字符串
	 */
	public Class<?> mClass;

	public DisposeDataHandle(DisposeDataListener listener, Class<?> clazz) {
		mListener = listener;
		mClass = clazz;
	}
}
