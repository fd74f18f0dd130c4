/*
 * Refreshes MeRankCleanActivity from a response: it clears both lists, lets parseResult refill
 * them, then updates the adapter and total or shows the message.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class MeRankCleanResultHandler extends Handler {
	final MeRankCleanActivity activity;

	MeRankCleanResultHandler(MeRankCleanActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		if (result != null) {
			System.out.println("-------------------response-----" + result);
			// Clearing before parsing keeps rows from an earlier response from piling up with the
			// new ones.
			this.activity.rankList.clear();
			this.activity.cleanList.clear();
			this.activity.parseResult(result);
			// rtCode, total and msg are read after parseResult, which is where they are set for
			// this response.
			if (this.activity.rtCode == 1) {
				this.activity.adapter.notifyDataSetChanged();
				this.activity.totalText.setText(new StringBuilder(
						String.valueOf(this.activity.total)).toString());
			} else {
				Toast.makeText(this.activity, this.activity.msg, Toast.LENGTH_LONG).show();
			}
		}
	}
}
