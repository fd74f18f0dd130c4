/*
 * A single no-argument callback that a menu item runs when it is chosen.
 */
package com.example.ydsport.bean;

/**
 * 菜单项（FunItem）被选中时执行的动作
 */
public interface ActionCallback {
	void onAction();
}
