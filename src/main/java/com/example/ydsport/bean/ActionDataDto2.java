/*
 * Pairs a menu title with an icon that is loaded from the given resource id at construction time.
 * Both fields are final and public.
 */
package com.example.ydsport.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 弹出菜单的一项：文字和图标
 */
public class ActionDataDto2 {

	public final CharSequence title;
	public final Drawable icon;

	public ActionDataDto2(Context context, String title, int drawableId) {
		this.title = title;
		this.icon = context.getResources().getDrawable(drawableId);
	}
}
