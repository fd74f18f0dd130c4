/*
 * Handles clicks for a LoginActivity; only the new_login_btn id acts, setting the activity's
 * loginMode to 2 and then, depending on app.entryMode, calling loginQq().
 */
package com.example.ydsport.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.ydsport.R;

class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(final LoginActivity activity1) {
		super();
		activity = activity1;
	}

	public void onClick(final View view) {
		Class<?> cls = null;
		final Context context = view.getContext();
		switch (view.getId()) {

		// With entryMode "2" every click starts QQ login; with "0" only the first click does,
		// because firstLoad is cleared here.
		case R.id.new_login_btn:
			// Set before the entryMode check, so it changes even when an entryMode other than "0"
			// or "2" starts no login.
			activity.loginMode = 2;
			if (activity.app.entryMode.equals("2")) {
				activity.loginQq();
			} else if (activity.app.entryMode.equals("0")) {
				if (activity.firstLoad) {
					activity.firstLoad = false;
					activity.loginQq();
				}
			}
			break;
		default:
			if (cls != null) {
				context.startActivity(new Intent(context, cls));
			}
			break;
		}
	}
}
