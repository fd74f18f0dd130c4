/*
 * Handler for MeActionInScore that, for any message, prints its String obj, broadcasts an Intent
 * with action "app" and finishes the activity.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class MeActionHandler extends Handler {
	final MeActionInScore meActivity;

	MeActionHandler(MeActionInScore meActivity) {
		this.meActivity = meActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		String userinfo = (String) msg.obj;
		System.out.println("request===============" + userinfo);
		Intent intent = new Intent("app");
		meActivity.sendBroadcast(intent);
		meActivity.finish();
	}

}
