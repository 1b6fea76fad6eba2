/*
 * Wraps Glide to load an image URL into an ImageView in three ways: with a drawable shown both
 * while loading and on failure, with the drawable only on failure, or cropped to a circle. One
 * shared instance is created on the first getInstance call and reused after that.
 */
package assistant.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
	private static ImageLoader imageLoader;

	public static ImageLoader getInstance() {
		if (imageLoader == null) {
			imageLoader = new ImageLoader();
		}
		return imageLoader;
	}

	/**
	 * 加载网络图片
	 */
	public void loadImage(Context context, String url, int res, ImageView imageView) {
		RequestOptions requestOptions = new RequestOptions();
		requestOptions.placeholder(res);// 占位图
		requestOptions.dontAnimate();// 使图片显示更自然
		// The same resource serves as placeholder and error image, so a failed load looks the same
		// as one still in progress.
		requestOptions.error(res);
		Glide.with(context).load(url).apply(requestOptions).into(imageView);
	}
	public void loadImageNoPlace(Context context, String url,int res, ImageView imageView) {
		RequestOptions requestOptions = new RequestOptions();
		requestOptions.dontAnimate();
		requestOptions.error(res);
		Glide.with(context).load(url).apply(requestOptions).into(imageView);
	}
	/**
	 * 加载圆形图片
	 */
	public void loadCircleImage(Context context, String url, ImageView imageView) {
		Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
	}
}
