/*
 * Watches for the system close-dialogs broadcast (ACTION_CLOSE_SYSTEM_DIALOGS), building a
 * SystemDialogReceiver around itself so the receiver can reach listener.
 */
package com.example.ydsport.activity.nearby;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class SystemDialogWatcher {
	private Context context;
	NearbyCallback listener;

	private SystemDialogReceiver receiver;

	private IntentFilter filter;

	public SystemDialogWatcher(Context context) {
		this.context = context;
		filter = new IntentFilter(
				Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	/**
	 * setListener must come first: it creates the receiver, and until then register and unregister
	 * do nothing.
	 */
	public void register() {
		if (receiver != null) {
			context.registerReceiver(receiver, filter);
		}
	}

	public void setListener(NearbyCallback listener) {
		this.listener = listener;
		receiver = new SystemDialogReceiver(this);
	}

	public void unregister() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
	}
}
