// Stand-in for the Tencent QQ SDK (not served by any registry): the signed-in user's QQ profile.
// It answers {ret, nickname} for a valid session (nickname from the setting ydsport.qq.nickname),
// else an error (100030, not signed in), on the main thread as the SDK does.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(final IUiListener listener) {
		final boolean valid = token.isSessionValid();
		final JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("nickname", System.getProperty("ydsport.qq.nickname", token.getOpenId()));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (valid) {
					listener.onComplete(response);
				} else {
					listener.onError(new UiError(100030, "not signed in", null));
				}
			}
		});
	}
}
