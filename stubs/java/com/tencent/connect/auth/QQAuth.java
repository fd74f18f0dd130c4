// Stand-in for the Tencent QQ SDK (not served by any registry): QQ sign-in.
// No QQ app is asked: login() signs in at once with the stand-in identity of QQToken (settings
// ydsport.qq.openid / ydsport.qq.token) and hands {openid, access_token, ret} to the listener on the
// main thread, as the SDK does after its sign-in screen. One session per app id, kept in memory.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class QQAuth {
	private static final Map<String, QQToken> sessions = new HashMap<String, QQToken>();
	private final QQToken token;

	private QQAuth(QQToken token) {
		this.token = token;
	}

	public static synchronized QQAuth createInstance(String appId, Context context) {
		QQToken token = sessions.get(appId);
		if (token == null) {
			token = new QQToken();
			sessions.put(appId, token);
		}
		return new QQAuth(token);
	}

	public boolean isSessionValid() {
		return token.isSessionValid();
	}

	public QQToken getQQToken() {
		return token;
	}

	/** Signs in; a session that is already valid asks nothing and answers nothing (returns 1). */
	public int login(Activity activity, String scope, final IUiListener listener) {
		if (token.isSessionValid()) {
			return 1;
		}
		token.signIn();
		final JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
			response.put("openid", token.getOpenId());
			response.put("access_token", token.getAccessToken());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onComplete(response);
			}
		});
		return 0;
	}

	public void logout(Context context) {
		token.signOut();
	}
}
