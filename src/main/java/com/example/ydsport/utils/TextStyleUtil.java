/*
 * Sets a TextView to opaque dark grey (ARGB 0xff333333) and gives it the passed text.
 */
package com.example.ydsport.utils;

import android.content.Context;
import android.widget.TextView;

public class TextStyleUtil {

	/**
	 * 评论文字: 深灰色并显示 text
	 */
	public static void applyStyle(Context context, TextView textView, String text) {
		textView.setTextColor(0xff333333);
		textView.setText(text);
	}
}
