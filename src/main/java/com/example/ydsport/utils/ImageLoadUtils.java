package com.example.ydsport.utils;

import android.content.Context;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

/**
 * 用 Volley 加载网络图片
 */
public class ImageLoadUtils {

	/**
	 * Makes a fresh Volley ImageLoader over the given queue and cache on each call; the listener
	 * shows defaultImage while loading and errorImage if the request fails.
	 */
	public static void loadImage(Context context, String url, RequestQueue queue, ImageLoader.ImageCache cache,
			ImageView imageView, int defaultImage, int errorImage) {
		new ImageLoader(queue, cache).get(url, ImageLoader.getImageListener(imageView, defaultImage, errorImage));
	}
}
