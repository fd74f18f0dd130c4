/*
 * Receives the list query response. A non-null string is parsed into the form's list data, and the
 * list adapter is told to redraw; a null response is ignored.
 */
package com.example.ydsport.activity.train;

import android.os.Handler;
import android.os.Message;

class TrainMyFormListHandler extends Handler {
	final TrainMyForm form;

	TrainMyFormListHandler(TrainMyForm form) {
		this.form = form;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		System.out.println("------------request---------" + result);
		if (result != null) {
			this.form.parseList(result);
			this.form.adapter.notifyDataSetChanged();
		}
	}
}
