/*
 * Handles the detail response for a tapped form entry. After the progress dialog is dismissed, a
 * non-null response is parsed, and the first parsed detail is passed to the order screen as a
 * serializable extra. Both branches set clickable to true again, re-enabling the taps that the
 * item click listener blocked.
 */
package com.example.ydsport.activity.train;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;

class TrainMyFormHandler extends Handler {
	final TrainMyForm form;

	TrainMyFormHandler(TrainMyForm form) {
		this.form = form;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		System.out.println("------------request---------" + result);
		this.form.progressHelper.dismissDialog();
		if (result != null) {
			this.form.parseForm(result);
			Intent intent = new Intent(form, TrainOriderActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("trainMyFormDto", (Serializable) this.form.detailList.get(0));
			intent.putExtras(bundle);
			this.form.startActivity(intent);
			this.form.clickable = true;
		} else {
			this.form.clickable = true;
		}
	}
}
