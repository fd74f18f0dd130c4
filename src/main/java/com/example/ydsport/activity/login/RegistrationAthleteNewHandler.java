/*
 * Turns message codes from background tasks into UI changes on a RegistrationAthleteNew screen, on
 * the looper of the thread that creates it. Every message first closes the loading dialog if it is
 * showing. Codes cover the verification-code countdown and its request reply, the submit reply,
 * the photo upload result and whether a code is needed. Some cases post further codes to the
 * host's handler, so one reply can lead to a countdown tick or a reset.
 */
package com.example.ydsport.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.activity.me.MySportersMessageAct;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONObject;

class RegistrationAthleteNewHandler extends Handler {
	final RegistrationAthleteNew host;

	RegistrationAthleteNewHandler(RegistrationAthleteNew registrationAthleteNew) {
		super();
		this.host = registrationAthleteNew;
	}

	@Override
	@SuppressLint({"ShowToast"})
	public void handleMessage(Message msg) {

		if (this.host.loadingDialog != null && this.host.loadingDialog.isShowing()) {
			this.host.loadingDialog.dismiss();
		}

		String request;
		int rtcode;
		switch (msg.what) {

			case 101000:
				// countdown tick for the verification code button
				this.host.retryCount--;
				if (this.host.retryCount < 0) {
					this.host.restButton();
					return;
				} else {
					this.host.updateCountDown();
					return;
				}
			case 101002:
				this.host.restButton();
				return;
			case 101003:
				Toast.makeText(this.host.mContext, "网络错误", Toast.LENGTH_SHORT).show();
				this.host.restButton();
				return;
			case 101004:
				request = (String) msg.obj;
				if (StringUtils.isNotEmpty(request)) {
					try {
						JSONObject object = new JSONObject(request);
						rtcode = object.optInt("RtCode");
						this.host.msg = object.optString("Msg");
						// Any negative RtCode is shown as a login prompt, and any value other than
						// 1 as a phone-number problem; both reset through 101002.
						if (rtcode < 0) {
							Toast.makeText(this.host.mContext, "请先登录", Toast.LENGTH_SHORT).show();
							this.host.handler.sendEmptyMessage(101002);
							return;
						} else if (rtcode != 1) {
							Toast.makeText(this.host.mContext, "请确认手机号无误", Toast.LENGTH_SHORT).show();
							this.host.handler.sendEmptyMessage(101002);
							return;
						} else {
							// Only RtCode 1 starts the countdown, by posting the first tick.
							this.host.handler.sendEmptyMessage(101000);
							return;
						}
					} catch (Exception e) {
						e.printStackTrace();
						this.host.handler.sendEmptyMessage(101003);
						return;
					}
				}
				this.host.handler.sendEmptyMessage(101003);
				return;
			case 101005:
				// The submit progress dialog is closed here as well, since the check at the top
				// covers only the loading dialog.
				if (this.host.submitDialog != null && this.host.submitDialog.isShowing()) {
					this.host.submitDialog.dismiss();
				}
				String submitMes = (String) msg.obj;
				if (StringUtils.isNotEmpty(submitMes)) {
					try {
						JSONObject object2 = new JSONObject(submitMes);
						int rtCode = object2.optInt("RtCode");
						String Msg = object2.optString("Msg");
						// A positive RtCode opens MySportersMessageAct and finishes this screen
						// after the toast; zero or negative only shows the message.
						if (rtCode > 0) {
							Toast.makeText(this.host.mContext, Msg, Toast.LENGTH_SHORT).show();
							this.host.startActivity(new Intent(this.host.mContext, MySportersMessageAct.class));
							this.host.finish();
							return;
						}
						Toast.makeText(this.host.mContext, Msg, Toast.LENGTH_SHORT).show();
						return;
					} catch (Exception e2) {
						e2.printStackTrace();
						Toast.makeText(this.host.mContext, "网络错误", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				// An empty submit reply is dropped without any toast.
				return;
			case 101006:
				// The upload reply is stored under key 3 in the host's map, the same 3 the fetch
				// task passed to getUploadUrl.
				this.host.isSuccess = 1;
				String url = (String) msg.obj;
				this.host.map.put(3, url);
				return;
			case 101007:
				this.host.isSuccess = -1;
				return;
			case 101009:
				// RtCode arrives in arg1 and the message in obj. 0 clears the need for a code and
				// keeps the message, -1 requires a code and clears it, -99 asks for a new login,
				// and any other code changes nothing.
				int rtCode2 = msg.arg1;
				String rtMsg = (String) msg.obj;
				if (rtCode2 == 0) {
					this.host.ifNeedVcodeFlag = false;
					LogUtils.printDebug("------ifNeedVcodeFlag---000------" + this.host.ifNeedVcodeFlag);
					this.host.rtMsg = rtMsg;
					this.host.refreshVcodeInfo();
					return;
				} else if (rtCode2 == -1) {
					LogUtils.printDebug("------ifNeedVcodeFlag---111------" + this.host.ifNeedVcodeFlag);
					this.host.ifNeedVcodeFlag = true;
					this.host.rtMsg = "";
					this.host.refreshVcodeInfo();
					return;
				} else if (rtCode2 == -99) {
					Toast.makeText(this.host.mContext, "请重新登录", Toast.LENGTH_SHORT).show();
					return;
				} else {
					return;
				}
			// The 101010 that the verification-code check sends on failure lands here and changes
			// nothing.
			default:
				return;
		}
	}
}
