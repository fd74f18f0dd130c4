package com.example.ydsport.bean;

/**
 * 菜单项被选中时的回调
 */
public interface ActionCallback {
	void onSelect();
}
