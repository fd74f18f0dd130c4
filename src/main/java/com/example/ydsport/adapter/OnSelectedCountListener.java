/*
 * Callback that gets the grid's new selected-image count after each toggle.
 */
package com.example.ydsport.adapter;

public interface OnSelectedCountListener {
	public void onSelectedCountChanged(int selectedCount);
}
