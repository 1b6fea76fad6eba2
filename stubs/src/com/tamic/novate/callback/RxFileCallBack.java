// Stand-in for Novate (com.tamic.novate) in this project: saves a download to destFileDir/destFileName, reporting progress in percent.
package com.tamic.novate.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.ResponseBody;

public abstract class RxFileCallBack extends ResponseCallback<File, ResponseBody> {

    private final String destFileDir;
    private final String destFileName;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public RxFileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onNext(Object tag, File file);

    public abstract void onProgress(Object tag, float progress, long downloaded, long total);

    /** Runs on the download thread; progress goes to the main thread whenever the whole percent changes. */
    @Override
    public File onHandleResponse(ResponseBody response) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, destFileName);
        final long total = response.contentLength();
        long downloaded = 0;
        int lastPercent = -1;
        try (InputStream in = response.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                downloaded += n;
                final float progress = total > 0 ? downloaded * 100f / total : 0;
                if ((int) progress != lastPercent) {
                    lastPercent = (int) progress;
                    final long done = downloaded;
                    handler.post(() -> onProgress(tag, progress, done, total));
                }
            }
        }
        return file;
    }

    @Override
    public void onNext(Object tag, Call call, File response) {
        onNext(tag, response);
    }
}
