/*
 * Pairs a menu label with its callback. Both are public final and fixed at construction.
 */
package com.example.ydsport.bean;

/**
 * 菜单的一项：文字和选中时的动作
 */
public class FunItem {

	public final String title;
	public final ActionCallback callback;

	public FunItem(String title, ActionCallback callback) {
		this.title = title;
		this.callback = callback;
	}
}
