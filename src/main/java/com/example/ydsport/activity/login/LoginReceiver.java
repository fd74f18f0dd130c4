/*
 * Reacts to broadcasts for a LoginActivity, matching the intent action by exact string: "login"
 * fills the username field from the "phone" extra, "logout" finishes the activity, and "xiaxian"
 * and "Tui" reset the login state; other actions are ignored.
 */
package com.example.ydsport.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class LoginReceiver extends BroadcastReceiver {
	final LoginActivity activity;

	LoginReceiver(final LoginActivity activity) {
		super();
		this.activity = activity;
	}

	public void onReceive(final Context context, final Intent intent) {
		if (intent.getAction().equals("login")) {
			String phone = intent.getExtras().getString("phone");
			this.activity.usernameInput.setText(phone);
		} else if (intent.getAction().equals("logout")) {
			System.out.println("----------zouole----------");
			activity.finish();
		} else if (intent.getAction().equals("xiaxian")) {
			Toast.makeText(activity, "你的账号在另一个设备登陆，你被迫下线", Toast.LENGTH_LONG).show();
			activity.passwordInput.setText("");
			// Same reset as the "Tui" branch, which differs only in skipping the toast.
			activity.userType = "0";
			activity.openType = "0";
		} else if (intent.getAction().equals("Tui")) {
			activity.passwordInput.setText("");
			activity.userType = "0";
			activity.openType = "0";
		}
	}
}
