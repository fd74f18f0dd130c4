/*
 * Makes a stretch of text clickable by forwarding the click to the wrapped listener, and draws it
 * in a fixed blue with no underline instead of the default link style.
 */
package com.example.ydsport.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 文字中可点的一段, 点击交给 listener
 */
public class ClickSpan extends ClickableSpan {
	private final View.OnClickListener listener;

	public ClickSpan(View.OnClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View widget) {
		listener.onClick(widget);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(0xff3f6db1);
		ds.setUnderlineText(false);
	}
}
