/*
 * A process-wide hook for uncaught exceptions: init stores the context, remembers the previous
 * default handler and installs this singleton in its place. On a crash it writes a log with the
 * time, app version, device model, SDK level and stack trace, stores the log's path in SPUtils
 * under "crashfile", and then passes the exception on to the previous handler so normal crash
 * handling still happens.
 */
package utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 全局异常捕获：把崩溃信息写入文件，并把文件路径存到"crashfile"，下次进入首页时上传
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Must run before crashes can be logged, since saveCrashInfo uses mContext.
     */
    public void init(Context context) {
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(ex);
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveCrashInfo(Throwable ex) {
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Date());
        // If external storage is unavailable, logs go to a "crash" folder in internal storage
        // instead.
        File dir = mContext.getExternalFilesDir("crash");
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), "crash");
        }
        dir.mkdirs();
        File file = new File(dir, "crash-" + time + ".log");
        try (PrintWriter pw = new PrintWriter(new FileWriter(file))) {
            pw.println("time=" + time);
            pw.println("versionName=" + AppUtils.getVersionName());
            pw.println("versionCode=" + AppUtils.getVersionCode());
            pw.println("model=" + Build.MODEL);
            pw.println("sdk=" + Build.VERSION.SDK_INT);
            ex.printStackTrace(pw);
        } catch (Exception e) {
            // If writing fails the path is not stored, so a half-written file is never reported.
            L.e("CrashHandler", "写入崩溃日志失败：" + e);
            return;
        }
        // A later crash overwrites this key, so only the newest log's path is kept.
        SPUtils.put(mContext, "crashfile", file.getPath());
    }
}
