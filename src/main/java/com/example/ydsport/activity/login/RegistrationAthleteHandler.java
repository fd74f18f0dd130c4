/*
 * Turns message codes from background tasks into UI changes on a RegistrationAthlete screen; the
 * no-argument Handler constructor binds it to the looper of the thread that creates it. Every
 * message first closes the loading dialog if it is showing. 101000 ticks the verification-code
 * countdown, 101002 and 101003 reset the code button, 101004 parses the code-request reply, 101005
 * parses the submit reply and 101009 records whether a verification code is needed. Some cases
 * post further codes to the host's handler, so one reply can lead to a countdown tick or a reset.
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

class RegistrationAthleteHandler extends Handler {
	final RegistrationAthlete host;

	RegistrationAthleteHandler(RegistrationAthlete athlete) {
		super();
		this.host = athlete;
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
				RegistrationAthlete registrationAthlete = this.host;
				// The count drops before the check, so a count of 1 becomes 0 and still updates
				// the display, and only reaching -1 resets the button.
				registrationAthlete.retryCount--;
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
						// Any negative RtCode is shown as a login prompt, and any other value
						// except 1 as a phone-number problem; both reset the button through
						// 101002.
						if (rtcode < 0) {
							Toast.makeText(this.host.mContext, "请先登录", Toast.LENGTH_SHORT).show();
							this.host.handler.sendEmptyMessage(101002);
							return;
						} else if (rtcode != 1) {
							Toast.makeText(this.host.mContext, "请确认手机号无误", Toast.LENGTH_SHORT).show();
							this.host.handler.sendEmptyMessage(101002);
							return;
						} else {
							// Only RtCode 1 starts the countdown, by posting the first 101000
							// tick.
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
				// The submit reply also closes the submit progress dialog, which the check at the
				// top does not cover.
				if (this.host.submitDialog != null && this.host.submitDialog.isShowing()) {
					this.host.submitDialog.dismiss();
				}
				String submitMes = (String) msg.obj;
				if (StringUtils.isNotEmpty(submitMes)) {
					try {
						JSONObject object2 = new JSONObject(submitMes);
						int rtCode = object2.optInt("RtCode");
						String Msg = object2.optString("Msg");
						// A positive RtCode counts as success: the server message is shown,
						// MySportersMessageAct opens and this screen finishes. Zero or negative
						// only shows the message.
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
				// An empty submit reply is dropped with no toast.
				return;
			case 101009:
				// arg1 carries RtCode and obj the server message. 0 clears the need for a code and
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
			default:
				return;
		}
	}
}
