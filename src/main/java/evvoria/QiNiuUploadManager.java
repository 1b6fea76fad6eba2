/*
 * Uploads a local file through one lazily created Qiniu UploadManager whose zone is fixed to the
 * configured host, over plain HTTP. Each upload gets a key made from the current time, the type
 * code and the file name. When Qiniu reports completion, the result is posted to the main thread
 * and passed to either success or fail on the caller's callback.
 */
package evvoria;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import http.HttpHostPath;

import java.io.File;

import org.json.JSONObject;

/**
 * 七牛上传：上传到HttpHostPath.QINIU_UPLOAD_IMG所在的主机，成功后回调文件地址 QINIU_UPLOAD_IMG + key
 */
public class QiNiuUploadManager {

    private static UploadManager uploadManager;
    /**
     * Main-thread handler used to deliver every upload callback on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallBack {
        void success(String url);

        void fail(String key, ResponseInfo info);
    }

    /**
     * Synchronized so that concurrent first calls build only one manager.
     */
    private static synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            Uri uri = Uri.parse(HttpHostPath.QINIU_UPLOAD_IMG);
            // getPort returns -1 when the URL has no explicit port, so the zone host is just the
            // host name; otherwise it becomes host:port.
            String host = uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .useHttps(false)
                    .build();
            uploadManager = new UploadManager(config);
        }
        return uploadManager;
    }

    /**
     * @param localPath 本地文件路径
     * @param token     七牛上传凭证
     * @param type      文件类别（0：图片 2：崩溃日志），放在文件名中
     */
    public static void upload(Context context, String localPath, String token, int type, boolean isSign, final UploadCallBack callBack) {
        File file = new File(localPath);
        // The millisecond prefix keeps keys apart for files with the same name; for example, type
        // 0 and photo.jpg give <millis>_0_photo.jpg.
        String key = System.currentTimeMillis() + "_" + type + "_" + file.getName();
        getUploadManager().put(file, key, token, new UpCompletionHandler() {
            @Override
            public void complete(final String key, final ResponseInfo info, JSONObject response) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the caller gets the key Qiniu reported and the full
                        // ResponseInfo for inspecting the error.
                        if (info.isOK()) {
                            callBack.success(HttpHostPath.QINIU_UPLOAD_IMG + key);
                        } else {
                            callBack.fail(key, info);
                        }
                    }
                });
            }
        }, null);
    }
}
