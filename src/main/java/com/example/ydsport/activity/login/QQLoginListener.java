package com.example.ydsport.activity.login;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the returned openid and access_token on the activity and app, builds the open-login URL,
 * then starts the thread chosen by entryMode.
 */
class QQLoginListener implements com.tencent.tauth.IUiListener {
	final LoginActivity activity;

	QQLoginListener(final LoginActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows error.errorDetail in a message and closes the progress dialog.
	 */
	public void onError(final com.tencent.tauth.UiError error) {
		DialogUtils.showMessage(activity, "onError: " + error.errorDetail);
		DialogUtils.dismissDialog();
	}

	public void onCancel() {
		DialogUtils.showMessage(activity, "onCancel: ");
		DialogUtils.dismissDialog();
	}

	/**
	 * response must be JSON text with openid and access_token; if either is missing, the rest of
	 * the try block is skipped and no thread starts.
	 */
	public void onComplete(final Object response) {
		try {
			JSONObject json1 = new JSONObject(response.toString());
			activity.userType = json1.getString("openid");

			// Only "0" and "2" store anything on app; any other entryMode leaves it unchanged.
			if (activity.app.entryMode.equals("0")) {
				activity.app.openId = activity.userType;
			} else if (activity.app.entryMode.equals("2")) {
				activity.app.openId = activity.userType;
				activity.app.accessToken = json1.getString("access_token");
			}
			activity.openType = json1.getString("access_token");
			activity.qqPath = AppConfig.baseUrl + "/openlogin/openlogin.ashx?"
					+ "openid=" + json1.getString("openid") + "&access_token="
					+ json1.getString("access_token") + "&m=0";
			if(activity.app.entryMode.equals("0")){
				activity.startQqLoginThread();
			}else if(activity.app.entryMode.equals("2")){
				if(activity.app.autoLoginType.equals("pw")){
					activity.startSavedWxRequestThread();
				}else{
					activity.startLogoutThread();
				}
				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			DialogUtils.showMessage(activity, "onError: " + e.getMessage());
			DialogUtils.dismissDialog();
		}
		// Runs even when parsing above failed.
		onJsonResponse((JSONObject) response);
	}

	/**
	 * Empty hook; a subclass can override it to act on the raw response.
	 */
	protected void onJsonResponse(final JSONObject jsonResponse) {
	}
}
