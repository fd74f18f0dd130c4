/*
 * Click handler that closes the gift list screen by finishing it.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class GiftListBackListener implements View.OnClickListener {
	final GiftMyGiftListAct activity;

	GiftListBackListener(GiftMyGiftListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
