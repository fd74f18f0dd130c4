/*
 * Opens MyBaseMessageAct when the view is clicked, then closes the main activity's drawers.
 */
package com.example.ydsport.activity;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MyBaseMessageAct;

class BaseMessageClickListener implements View.OnClickListener {
	final MainActivity activity;

	BaseMessageClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity,
				MyBaseMessageAct.class);

		activity.startActivity(intent);

		// closeDrawers shuts every open drawer of the layout, not only the one holding the clicked
		// item.
		activity.drawerLayout.closeDrawers();
	}

}
