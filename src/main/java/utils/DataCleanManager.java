/*
 * Deletes the app's internal and external cache directories depth-first, including the directories
 * themselves.
 */
package utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存清理
 */
public class DataCleanManager {

    /**
     * 清除内部和外部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Returns true for null, since there is nothing to delete, and stops at the first child that
     * cannot be deleted, leaving later siblings in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteDir(child)) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
