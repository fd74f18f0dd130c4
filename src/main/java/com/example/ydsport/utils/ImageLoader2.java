package com.example.ydsport.utils;

import android.widget.ImageView;

/**
 * 网络图片加载 (Application_ttd 配置的图片加载器)
 */
public class ImageLoader2 {

	/**
	 * Delegates to the image loader held by the Application_ttd singleton.
	 */
	public static void displayImage(ImageView imageView, String url) {
		Application_ttd.getInstance().getImageLoader().displayImage(url, imageView);
	}
}
