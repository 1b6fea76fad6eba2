/*
 * Builds a rounded, stroked GradientDrawable to use as a view background.
 */
package utils;

import android.graphics.drawable.GradientDrawable;

/**
 * 创建shape工具类
 */
public class GradientDrawableUtils {
    public static GradientDrawable getBackGround(float raduis,int color,float strokWidth,int strokColor){
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);// 设置背景颜色
        shape.setCornerRadius(raduis);
        // The width is truncated, so 1.8 gives 1 pixel.
        shape.setStroke((int) strokWidth,strokColor);
        return shape;
    }

}
