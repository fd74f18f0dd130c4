package com.example.ydsport.viewpager;

/**
 * PhotoView 被单击
 */
public interface TapListener {
	void onTap();
}
