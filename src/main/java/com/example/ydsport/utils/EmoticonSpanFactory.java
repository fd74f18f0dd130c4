/*
 * Wraps text in a SpannableString and attaches one span to it: a blue color, a click handler or an
 * image.
 */
package com.example.ydsport.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * 生成带颜色、可点或带表情图片的文字
 */
public class EmoticonSpanFactory {

	/**
	 * text 中的 highlight 一段标成蓝色
	 */
	public static SpannableString buildSpan(Context context, String text, String highlight) {
		SpannableString span = new SpannableString(text);
		// Only the first occurrence is marked; a null or absent highlight returns the text without
		// spans.
		int start = highlight == null ? -1 : text.indexOf(highlight);
		if (start >= 0) {
			span.setSpan(new ForegroundColorSpan(0xff3f6db1), start, start + highlight.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	/**
	 * text 中的 highlight 一段可点
	 */
	public static SpannableString buildSpan(Context context, String text, String highlight, ClickSpan clickSpan) {
		SpannableString span = new SpannableString(text);
		int start = highlight == null ? -1 : text.indexOf(highlight);
		if (start >= 0) {
			// The caller's ClickSpan supplies both the click handling and the blue, underline-free
			// look.
			span.setSpan(clickSpan, start, start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

	/**
	 * 只有一个图标的文字
	 */
	public static SpannableString buildIconSpan(Context context, int drawableId) {
		// The single space gives the image span one character to replace.
		return createEmoticonSpan(context, drawableId, " ");
	}

	/**
	 * 用图片 drawableId 显示的表情文字 label
	 */
	public static SpannableString createEmoticonSpan(Context context, int drawableId, String label) {
		SpannableString span = new SpannableString(label);
		// The image covers every character of label, so the label text itself is not drawn.
		span.setSpan(new ImageSpan(context, drawableId), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}
}
