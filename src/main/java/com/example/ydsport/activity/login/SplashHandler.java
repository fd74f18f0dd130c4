/*
 * Handles the splash-configuration reply for a LogoActvity: msg.obj must be a JSON string, and
 * whether RtCode is "0" decides between loading SplashImgUrl into logoView or showing the bundled
 * logo. Every path, including a parse failure, ends in startAdLoad().
 */
package com.example.ydsport.activity.login;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.utils.ImageLoadUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SplashHandler extends Handler {
	final LogoActvity activity;

	SplashHandler(final LogoActvity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(final Message msg) {
		String json = (String) msg.obj;
		try {
			JSONObject jsonAll = new JSONObject(json);
			String title = jsonAll.getString("RtCode");
			// The value is unused, but a missing or non-integer SplashImgId throws here and sends
			// control to the logo fallback.
			jsonAll.getInt("SplashImgId");
			String splashImgUrl = jsonAll.getString("SplashImgUrl");

			if (title.equals("0")) {
				// 加载图片
				ImageLoadUtils.loadImage(activity, splashImgUrl,
						activity.requestQueue, activity.imageCache,
						activity.logoView, R.drawable.logo,
						R.drawable.logo);
				activity.startAdLoad();
			} else {
				activity.logoView.setImageResource(R.drawable.logo);
				activity.startAdLoad();
			}
		} catch (JSONException e) {
			e.printStackTrace();
			activity.logoView.setImageResource(R.drawable.logo);
			activity.startAdLoad();
		}
	}
}
