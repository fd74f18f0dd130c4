/*
 * Applies user info to the login screen. A what of 0 carries a JSONObject whose nickname goes into
 * nicknameText, and a what of 1 carries a Bitmap for logoImage; other codes are ignored.
 */
package com.example.ydsport.activity.login;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UserInfoHandler extends Handler {

	final LoginActivity login;

	UserInfoHandler(LoginActivity login) {
		this.login = login;
	}

	@Override
	public void handleMessage(Message msg) {
		
		if (msg.what == 0) {
			// The cast expects what 0 to carry a JSONObject; a null obj would throw at the has()
			// call.
			JSONObject response = (JSONObject) msg.obj;
			LogUtils.printDebug("------------------------" + response);
			if (response.has("nickname")) {
				try {						
					// Both this view and logoImage are set to GONE while their content is filled.
					login.nicknameText.setVisibility(View.GONE);
					login.nicknameText.setText(response.getString("nickname"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (msg.what == 1) {
			Bitmap logo = (Bitmap) msg.obj;
			login.logoImage.setImageBitmap(logo);
			login.logoImage.setVisibility(View.GONE);
		}
	}

}
