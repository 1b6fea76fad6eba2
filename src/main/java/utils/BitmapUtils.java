/*
 * Image helpers built on Bitmap decoding and compression: downsampling a photo into a cache JPEG,
 * saving a PNG to the app's pictures folder and announcing it to the media scanner, and drawing
 * text onto an image in place. All three write through save, which reports an IOException as false
 * instead of throwing.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import base.BaseApplication;

/**
 * 图片处理工具类
 */
public class BitmapUtils {

    /**
     * 压缩图片(长边不超过1280)，返回压缩后文件的路径
     */
    public static String getimage(String srcPath) {
        // The first pass reads only the dimensions into options; no pixels are decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int be = 1;
        // The factor doubles until the long side fits; for example, 4000x3000 tries 4000, then
        // 2000, then 1000, so be is 4 and the decode is about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / be > 1280) {
            be *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = be;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // An undecodable file or a failed save returns the original path, so callers get a path
        // either way.
        if (bitmap == null) {
            return srcPath;
        }
        // The name carries a timestamp and the file sits in the cache dir, which
        // DataCleanManager.clearAllCache deletes.
        File file = new File(BaseApplication.getApplication().getCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");
        if (!save(bitmap, file, Bitmap.CompressFormat.JPEG, 80)) {
            return srcPath;
        }
        return file.getPath();
    }

    /**
     * 保存图片到相册目录，返回文件路径
     */
    public static String saveImageToGallery(Context context, Bitmap bmp) {
        // Falls back to the internal files dir when external storage is unavailable.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
        if (!save(bmp, file, Bitmap.CompressFormat.PNG, 100)) {
            return null;
        }
        // 通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        // Returns null only when the write failed.
        return file.getPath();
    }

    /**
     * 在图片右下角画上水印文字，写回原文件
     */
    public static void addWatermark(Activity activity, String path, String text) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Mutable so the Canvas below can draw straight onto the decoded bitmap.
        options.inMutable = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        // Text size scales with the width: a 1200-pixel-wide image gets 50-pixel text, placed one
        // text size in from the right edge, with its baseline one text size above the bottom.
        paint.setTextSize(bitmap.getWidth() / 24f);
        float x = bitmap.getWidth() - paint.measureText(text) - paint.getTextSize();
        float y = bitmap.getHeight() - paint.getTextSize();
        canvas.drawText(text, x, y, paint);
        // Overwrites the source path as JPEG at quality 90, whatever format it had before.
        save(bitmap, new File(path), Bitmap.CompressFormat.JPEG, 90);
    }

    /**
     * try-with-resources closes the stream; the result is true whenever no IOException was thrown.
     */
    private static boolean save(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            out.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
