/*
 * Touch listener that dismisses popupWindow if it is showing and sets the field to null. It
 * returns false so the touched view still handles the event.
 */
package com.example.ydsport.activity.nearby;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissListener implements android.view.View.OnTouchListener {
	final NearByMyFriend friend;

	PopupDismissListener(NearByMyFriend af) {
		friend = af;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (friend.popupWindow != null && friend.popupWindow.isShowing()) {
			friend.popupWindow.dismiss();
			friend.popupWindow = null;
		}
		return false;
	}
}
