/*
 * Click listener that forwards a view's clicks to ActionPayActivity's onBackPressed, so the view
 * acts as the back key.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class PayBackClickListener implements View.OnClickListener {
    final ActionPayActivity activity;

    PayBackClickListener(ActionPayActivity owner) {
    	activity = owner;
	}

	public void onClick(View v) {
		activity.onBackPressed();
    }
}
