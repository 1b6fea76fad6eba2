/*
 * Blurs images for Glide. transform passes each bitmap to blurBitmap, which scales it to the
 * requested output size, builds an output bitmap from it, runs RenderScript's intrinsic blur from
 * the scaled input into that output, and returns the output. The radius comes from the constructor
 * (20 by default) and is range-checked only on API 17 or later.
 */
package evvoria;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 模糊转换
 */
public class BlurTransformation extends BitmapTransformation {

    /**
     * 上下文
     */
    private Context context;
    /**
     * 模糊半径
     */
    private int blurRadius = 20;

    public BlurTransformation(Context context) {
        this.context = context;
    }

    /**
     * The radius is stored as given; its range is checked later, inside blurBitmap.
     */
    public BlurTransformation(Context context, int radius) {
        this.context = context;
        this.blurRadius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The pool is not used; the returned bitmap is the one created inside blurBitmap.
        return blurBitmap(context, toTransform, outWidth, outHeight);
    }

    /**
     * 使用RenderScript实现毛玻璃效果
     *
     * @param context   上下文
     * @param image     将要模糊的图片
     * @param outWidth  输出宽度
     * @param outHeight 输出高度
     * @return 模糊处理后的图片
     */
    @TargetApi(17)
    private Bitmap blurBitmap(Context context, Bitmap image, int outWidth, int outHeight) {
        // A false filter flag scales without bilinear filtering, so a 400x300 image requested at
        // 200x150 keeps sampled pixels rather than averaged ones.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image,outWidth,outHeight,false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        //// 构建一个renderscript环境对象。
        RenderScript rs = RenderScript.create(context);
        //// 创建一个模糊效果的RenderScript的工具对象。
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        //// 在赋值和拷贝操作前分配内存。
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        // Both allocations wrap the bitmaps so the script reads and writes their pixels; the U8_4
        // element above matches four 8-bit channels per pixel.
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        //// 设定模糊半径，就像毛玻璃的粗糙程度。
        //// 最大支持到25，超出范围时使用默认值20。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Any value outside 1..25, such as 0 or 30, becomes 20 and is written back to the
            // field, so later transforms on this instance also use 20.
            if (blurRadius <= 0 || blurRadius > 25) {
                blurRadius = 20;
            }
            // On versions below API 17 this block is skipped and no radius is set.
            blurScript.setRadius(blurRadius);
        }
        blurScript.setInput(tmpIn);// 给脚本对象设置输入分配。

        // Must follow setInput, since the kernel reads from tmpIn while it fills tmpOut.
        blurScript.forEach(tmpOut);// 在指定的分配上执行内核方法，并复制到该分配上。

        tmpOut.copyTo(outputBitmap);// 将该分配的内容复制到bitmap上。

        // The objects are released only after copyTo has put the blurred pixels into outputBitmap.
        tmpIn.destroy();
        tmpOut.destroy();
        blurScript.destroy();
        rs.destroy();

        return outputBitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
