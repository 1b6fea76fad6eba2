package http;

import android.content.Context;
import android.text.TextUtils;

import base.BaseApplication;

import com.orhanobut.logger.Logger;
import com.tamic.novate.Novate;
import com.tamic.novate.callback.ResponseCallback;
import com.tamic.novate.callback.RxFileCallBack;
import com.tamic.novate.download.DownLoadCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import utils.L;
import utils.SharedPreferencesHelper;

/**
 * @Package Novate框架的二次封装
 */

public class HttpUtils {

    /**
     * These are the type codes passed to request(); any other value is sent as a GET.
     */
    private static final int REQUEST_GET = 0;
    private static final int REQUEST_POST = 1;
    private static final int REQUEST_JSON = 2;

    private static HttpUtils httpUtils;

    /**
     * 上下文
     */
    private Context mContext;

    /**
     * token
     */
    private String accessToken;

    /**
     * baseUrl 以“/”结束
     */
    private String baseUrl;

    private Novate.Builder builder;

    /**
     * 构造方法
     */
    public HttpUtils(Context context) {
        mContext = context;
        // 使用一次更新一次token
        if (mContext != null) {
            // The token is read only here, so a token saved after this object is built reaches
            // requests only through a new instance.
            accessToken = (String) new SharedPreferencesHelper(mContext,
                    "SharedPreferences_User").getSharedPreference("accessToken", null);
        }

        Map<String, String> headMap = new HashMap<>();
        // A null or empty token means no accessToken header at all, rather than an empty one.
        if (accessToken != null && !accessToken.isEmpty()) {
            headMap.put("accessToken", accessToken);
        }
        // The builder always uses the application context; the context passed in is only used for
        // the preferences lookup above.
        builder = new Novate.Builder(BaseApplication.getApplication());
        builder.addHeader(headMap);//全局公共头部
        builder.addCache(false);//设置缓存
        builder.connectTimeout(100000);
        builder.readTimeout(100000);
        builder.writeTimeout(100000);
    }


    public static synchronized HttpUtils getInstance(Context context) {
        if (httpUtils == null) {
            httpUtils = new HttpUtils(context);
        }
        return new HttpUtils(context);
    }

    /**
     * 设置baseUrl 说明：如果不设置，则使用HttpHostPath.HOST
     *
     * @param baseUrl
     */
    public HttpUtils setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * 请求接口
     *
     * @param type
     * @param url
     * @param param
     * @param tag
     * @param callBack
     */
    private void request(int type, String url, RequestParam param, String tag, ResponseCallback callBack) {
        // This must run before builder.build(), so the base URL is set on the builder that build()
        // reads from.
        checkBaseUrl();
        // param.toJson() is called for every type, GET included, so param must not be null; the
        // overloads without one pass a new empty RequestParam.
        Logger.e(url + param.toJson());
        L.d("请求参数和地址------->"+url + param.toJson());
        switch (type) {
            case REQUEST_GET:
                builder.build().rxGet(tag, url, param.getParameter(), callBack);
                break;
            case REQUEST_POST:
                builder.build().rxPost(tag, url, param.getParameter(), callBack);
                break;
            case REQUEST_JSON:
                builder.build().rxJson(tag, url, param.toJson(), callBack);
                break;
            // Any unknown type is sent as a GET with query parameters.
            default:
                builder.build().rxGet(tag, url, param.getParameter(), callBack);
                break;
        }
    }

    /**
     * 验证baseUrl
     */
    private void checkBaseUrl() {
        L.e("aaaaaaaa", "baseUrl:" + baseUrl);
        // A null or empty baseUrl falls back to HttpHostPath.HOST. The fallback is stored in the
        // field, so later calls on this instance skip this branch.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = HttpHostPath.HOST;
        }
        builder.baseUrl(baseUrl);
    }

    /**
     * 请求GET方式的数据
     *
     * @param url
     * @param responseCallback
     */
    public void getRequest(String url, ResponseCallback responseCallback) {
        request(REQUEST_GET, url, new RequestParam(), null, responseCallback);
    }

    /**
     * 请求GET方式的数据
     *
     * @param url
     * @param tag
     * @param responseCallback
     */
    public void getRequest(String url, String tag, ResponseCallback responseCallback) {
        request(REQUEST_GET, url, new RequestParam(), tag, responseCallback);
    }

    /**
     * 请求GET方式的数据
     *
     * @param url
     * @param param            请求参数
     * @param responseCallback
     */
    public void getRequest(String url, RequestParam param, ResponseCallback responseCallback) {
        request(REQUEST_GET, url, param, null, responseCallback);
    }

    /**
     * 请求GET方式的数据
     *
     * @param url
     * @param param            请求参数
     * @param tag
     * @param responseCallback
     */
    public void getRequest(String url, RequestParam param, String tag, ResponseCallback responseCallback) {
        request(REQUEST_GET, url, param, tag, responseCallback);
    }

    /**
     * 请求POST方式的数据
     *
     * @param url
     * @param responseCallback
     */
    public void postRequest(String url, ResponseCallback responseCallback) {
        request(REQUEST_POST, url, new RequestParam(), null, responseCallback);
    }

    /**
     * 请求POST方式的数据
     *
     * @param url
     * @param tag
     * @param responseCallback
     */
    public void postRequest(String url, String tag, ResponseCallback responseCallback) {
        request(REQUEST_POST, url, new RequestParam(), tag, responseCallback);
    }

    /**
     * 请求POST方式的数据
     *
     * @param url
     * @param param            请求参数
     * @param responseCallback
     */
    public void postRequest(String url, RequestParam param, ResponseCallback responseCallback) {
        request(REQUEST_POST, url, param, null, responseCallback);
    }

    /**
     * 请求POST方式的数据
     *
     * @param url
     * @param param            请求参数
     * @param tag
     * @param responseCallback
     */
    public void postRequest(String url, RequestParam param, String tag, ResponseCallback responseCallback) {
        request(REQUEST_POST, url, param, tag, responseCallback);
    }

    /**
     * 请求json方式的数据
     *
     * @param url
     * @param responseCallback
     */
    public void jsonRequest(String url, ResponseCallback responseCallback) {
        request(REQUEST_JSON, url, new RequestParam(), null, responseCallback);
    }

    /**
     * 请求json方式的数据
     *
     * @param url
     * @param tag
     * @param responseCallback
     */
    public void jsonRequest(String url, String tag, ResponseCallback responseCallback) {
        request(REQUEST_JSON, url, new RequestParam(), tag, responseCallback);
    }

    /**
     * 请求json方式的数据
     *
     * @param url
     * @param param            请求参数
     * @param responseCallback
     */
    public void jsonRequest(String url, RequestParam param, ResponseCallback responseCallback) {
        request(REQUEST_JSON, url, param, null, responseCallback);
    }

    /**
     * 请求json方式的数据
     *
     * @param url
     * @param param            请求参数
     * @param tag
     * @param responseCallback
     */
    public void jsonRequest(String url, RequestParam param, String tag, ResponseCallback responseCallback) {
        request(REQUEST_JSON, url, param, tag, responseCallback);
    }


    /**
     * 上传单文件
     *
     * @param context
     * @param url
     * @param file
     * @param responseCallback
     */
    public void upLoadFile(Context context, String url, File file, ResponseCallback responseCallback) {
        // The context argument is not used, and the request goes out without a tag.
        upLoadFile(url, file, null, responseCallback);
    }

    /**
     * 上传单文件
     *
     * @param url
     * @param file
     * @param tag
     * @param responseCallback
     */
    public void upLoadFile(String url, File file, String tag, ResponseCallback responseCallback) {
        checkBaseUrl();
        // The logged text always starts with HttpHostPath.HOST, even when setBaseUrl chose another
        // base. The file must not be null.
        Logger.e(HttpHostPath.HOST + url + file.getAbsolutePath());
        builder.build().rxUploadWithPart(tag, url, file, responseCallback);
    }

    /**
     * 上传多文件
     *
     * @param url
     * @param fileList
     * @param responseCallback
     */
    public void upLoadFile(String url, List<File> fileList, ResponseCallback responseCallback) {
        upLoadFile(url, fileList, null, responseCallback);
    }

    /**
     * 上传多文件
     *
     * @param url
     * @param fileList
     * @param tag
     * @param responseCallback
     */
    public void upLoadFile(String url, List<File> fileList, String tag, ResponseCallback responseCallback) {
        checkBaseUrl();
        // fileList must not be null; only its size is logged, not the file names.
        Logger.e(HttpHostPath.HOST + url + fileList.size());
        builder.build().rxUploadWithPartListByFile(tag, url, fileList, responseCallback);
    }

    /**
     * 下载文件
     *
     * @param url
     * @param callBack
     */
    public void downloadFile(String url, RxFileCallBack callBack) {
        checkBaseUrl();
        Logger.e(url);
        builder.build().rxDownload(url, callBack);
    }

    /**
     * 下载apk文件
     *
     * @param url
     * @param callBack
     */
    public void downloadAppFile(String url, DownLoadCallBack callBack) {
        checkBaseUrl();
        // As with uploads, the logged prefix is always HttpHostPath.HOST, whatever baseUrl is set.
        Logger.e(HttpHostPath.HOST + url);
        builder.build().download(url, callBack);
    }

}
