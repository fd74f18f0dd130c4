package com.example.ydsport.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Reads each message's obj as a String; any other non-null object makes the cast throw
 * ClassCastException.
 */
class StringMessageHandler extends Handler {
	final MainActivity activity;

	StringMessageHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String vo = (String) msg.obj;
	}
}
