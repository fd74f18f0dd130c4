/*
 * Worker-thread step that ActionClickListener starts for type 1 and 2 rows. It builds a
 * JSONObject, copies its RtCode into the app's signRtCode and posts the row position as msg.what
 * to the adapter's loadHandler. A JSONException takes the catch branch instead, which shows the
 * connectwarn toast.
 */
package com.example.ydsport.adapter;

import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.R;

import org.json.JSONException;
import org.json.JSONObject;

class ActionSignTask implements Runnable {

	final ActionClickListener clickListener;
	private final int position;

	ActionSignTask(ActionClickListener clickListener, int position) {
		this.clickListener = clickListener;
		this.position = position;
	}

	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject("");
			clickListener.adapter.app.signRtCode = obj.getString("RtCode");
			System.out.println("-------------"+"app.signRtCode"+"---------------"
					+ clickListener.adapter.app.signRtCode);
			Message msg = clickListener.adapter.loadHandler.obtainMessage();
			msg.obj = "";
			msg.what = position;
			clickListener.adapter.loadHandler.sendMessage(msg);

		} catch (JSONException e) {
			e.printStackTrace();
			Toast toast = Toast.makeText(clickListener.adapter.context, clickListener.adapter.context
					.getResources().getString(R.string.connectwarn),
					Toast.LENGTH_LONG);
			toast.show();
		}

	}

}
