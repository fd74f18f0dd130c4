/*
 * Follows the same flow as BindResultHandler. RtCode 1 reports RC "1" and anything else reports
 * "0", both through result code 1000, then the login screen is finished and entryMode is set to
 * "0".
 */
package com.example.ydsport.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.activity.me.MeBindActivity;

import org.json.JSONException;
import org.json.JSONObject;

class BindResultHandler2 extends Handler {

	final LoginActivity login;

	BindResultHandler2(LoginActivity login) {
		this.login = login;
	}

	@Override
	public void handleMessage(Message msg) {

		 String request = (String) msg.obj;

				// 登陆成功后提示
				if (request != null && !request.equals("")) {
					try {
						JSONObject jo = new JSONObject(request);

						Toast.makeText(login, jo.getString("Msg"),
								Toast.LENGTH_LONG).show();
						int RtCode = jo.getInt("RtCode");
						if (RtCode == 1) {
							login.setResult(
									1000,
									new Intent(login, MeBindActivity.class)
											.putExtra("RC", "1"));
							login.finish();
							login.app.entryMode = "0";
						} else {
							// A non-1 RtCode shows the server's Msg first and then a second toast
							// with fixed text.
							Toast.makeText(login, "null", Toast.LENGTH_LONG)
							.show();
							login.setResult(
									1000,
									new Intent(login, MeBindActivity.class)
											.putExtra("RC", "0"));
							login.finish();
							login.app.entryMode = "0";
						}

					} catch (JSONException e) {
						// A JSONException, including one from a missing Msg or RtCode key, also
						// reports RC "0".
						e.printStackTrace();
						login.setResult(
								1000,
								new Intent(login, MeBindActivity.class)
										.putExtra("RC", "0"));
						login.finish();
						login.app.entryMode = "0";
					}
				} else {
						// A null or empty response reports RC "0" without any toast, unlike in
						// BindResultHandler.
						login.setResult(
								1000,
								new Intent(login, MeBindActivity.class)
										.putExtra("RC", "0"));
						login.finish();
						login.app.entryMode = "0";
					}
				}

}
