/*
 * GridView subclass with no behaviour of its own; both constructors pass straight through to
 * NoScrollGridView.
 */
package com.example.ydsport.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 显示全部格子的 GridView（时间格）
 */
public class MyGridView extends NoScrollGridView {

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
