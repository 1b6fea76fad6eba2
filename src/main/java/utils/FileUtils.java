/*
 * Returns the app-private folder for downloaded PDFs, creating it when needed, and deletes files
 * by path.
 */
package utils;

import java.io.File;

import base.BaseApplication;

/**
 * 文件工具类
 */
public class FileUtils {

    /**
     * 线路图 PDF 的下载目录
     */
    public static File getPdfFilePath() {
        File dir = BaseApplication.getApplication().getExternalFilesDir("pdf");
        // getExternalFilesDir returns null when shared storage is unavailable, so the PDF folder
        // is put under internal storage instead.
        if (dir == null) {
            dir = new File(BaseApplication.getApplication().getFilesDir(), "pdf");
        }
        dir.mkdirs();
        return dir;
    }

    public static void deleteFile(String path) {
        if (path != null) {
            new File(path).delete();
        }
    }
}
