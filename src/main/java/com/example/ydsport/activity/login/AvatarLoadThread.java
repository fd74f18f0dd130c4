/*
 * Loads an avatar off the main thread: reads figureurl_qq_2 from a JSON response, fetches it with
 * DialogUtils.loadBitmap and hands the bitmap to owner.login.wxLoginHandler as a message with what
 * 1.
 */
package com.example.ydsport.activity.login;

import android.graphics.Bitmap;
import android.os.Message;

import com.example.ydsport.utils.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarLoadThread extends Thread {
	private final Object response;
	final QqLoginListener owner;

	AvatarLoadThread(final QqLoginListener response1, final Object response) {
		super();
		this.response = response;
		owner = response1;
	}

	public void run() {
		JSONObject json = (JSONObject) response;
		Bitmap bitmap = null;
		if (json.has("figureurl")) {
			try {
				Bitmap bitmap1;
				bitmap1 = DialogUtils.loadBitmap(json
						.getString("figureurl_qq_2"));
				bitmap = bitmap1;
			} catch (JSONException e1) {
			}

			// Sent with a null bitmap if the string lookup threw; nothing is sent when figureurl
			// is absent.
			Message m = new Message();
			m.obj = bitmap;
			m.what = 1;
			owner.login.wxLoginHandler.sendMessage(m);
		}
	}
}
