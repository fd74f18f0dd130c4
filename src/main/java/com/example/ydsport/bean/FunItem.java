package com.example.ydsport.bean;

/**
 * 菜单项：标题与选中回调
 */
public class FunItem {
	public String title;
	public ActionCallback callback;

	public FunItem(String title, ActionCallback callback) {
		this.title = title;
		this.callback = callback;
	}
}
