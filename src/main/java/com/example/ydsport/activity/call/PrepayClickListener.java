/*
 * Click listener that starts a new PrepayTask2 for ActionPayActivity on every click.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class PrepayClickListener implements View.OnClickListener {
    final ActionPayActivity activity;

    PrepayClickListener(ActionPayActivity owner) {
    	activity = owner;
	}

	public void onClick(View view) {
		new PrepayTask2(activity).execute(new Void[0]);	
    }
}
