/*
 * Handler for a LogoActvity: on message what 1 it starts ActionLocationSeivice and then calls
 * gotoLogin(); any other what value is ignored.
 */
package com.example.ydsport.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.service.ActionLocationSeivice;

class ServiceStartHandler extends Handler {
	final LogoActvity activity;

	ServiceStartHandler(final LogoActvity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(final Message msg) {
		if (msg.what == 1) {
			Intent intentService = new Intent(activity, ActionLocationSeivice.class);
			activity.startService(intentService);
			activity.gotoLogin();
		}
	}
}
