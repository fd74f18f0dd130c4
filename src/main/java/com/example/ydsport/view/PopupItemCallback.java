package com.example.ydsport.view;

import com.example.ydsport.bean.ActionDataDto2;

/**
 * ActionPopup 中某一项被选中
 */
public interface PopupItemCallback {
	void onItemSelected(ActionDataDto2 item, int position);
}
