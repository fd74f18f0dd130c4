/*
 * Dispatches coded messages for the athlete registration screen. Background tasks post a what
 * code, and each case updates the screen's fields, shows toasts, or posts a follow-up code to
 * registration.handler. Code 101004 leads on to 101000, 101002 or 101003. Code 1002 can lead to
 * submitForm. The registration result arrives as 101005, and the code-requirement check from
 * VcodeChargeTask ends in 101009 or 101010.
 */
package com.example.ydsport.activity.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class RegistrationHandler extends Handler
{
    final RegistrationAthleteNew2 registration;
    RegistrationHandler(RegistrationAthleteNew2 registration)
    {
    	this.registration=registration;
    }
	@SuppressLint("ShowToast")
	@Override
    public void handleMessage(Message msg){

    	// The loading dialog is dismissed before the switch, whatever the code, so any message
    	// ends it.
    	if(registration.loadingDialog!=null&&registration.loadingDialog.isShowing())
    		registration.loadingDialog.dismiss();
    	switch (msg.what) {
			case 101007: {
				// 101007 only sets uploadState to -1; the upload layout stays visible.
				registration.uploadState = -1;
				break;
			}
			case 101006: {
				registration.uploadState = 1;
				registration.uploadLayout.setVisibility(View.GONE);
				String strImagePath = (String) msg.obj;
				// The uploaded image path is stored under key 3 in picMap, replacing any earlier
				// path for that key.
				registration.picMap.put(3, strImagePath);
				break;
			}
			case 101005: {
				if (registration.submitDialog != null && registration.submitDialog.isShowing())
					registration.submitDialog.dismiss();
				String strResult = (String) msg.obj;
				// The negated isNotEmpty check sends null and empty results to the failure toast,
				// and the return skips the break.
				if (!StringUtils.isNotEmpty(strResult)) {
					Toast.makeText(registration.context, "注册失败", Toast.LENGTH_SHORT).show();
					return;
				}
				try {
					JSONObject jsonObject = new JSONObject(strResult);
					int rtCode = jsonObject.optInt("RtCode");
					String msg2 = jsonObject.optString("Msg");
					// Any positive RtCode counts as success. For example, 5 shows Msg and moves
					// on, while 0 or -2 only shows Msg and keeps the form open.
					if (rtCode > 0) {
						Toast.makeText(registration.context, msg2, Toast.LENGTH_SHORT).show();
						// If isRegSelf is 1, the success screen opens with name, card number and
						// phone bundled under "RegisterMessage". Any other value just closes the
						// form.
						if (registration.isRegSelf == 1) {
							Intent i = new Intent(registration.context, RegistrationAthleteSuccess.class);
							Bundle b = new Bundle();
							b.putString("name", registration.sporterName);
							b.putString("card_num", registration.sporterCardNum);
							b.putString("phone_num", registration.phoneEdit.getText().toString());
							i.putExtra("RegisterMessage", b);
							registration.startActivity(i);
							registration.finish();
						} else {
							registration.finish();
						}
					} else {
						Toast.makeText(registration.context, msg2, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					// The broad catch turns any exception, whether from parsing or from starting
					// the next screen, into the generic failure toast.
					e.printStackTrace();
					Toast.makeText(registration.context, "注册失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case 101010: {
				// After a failed code-requirement check, the views are redrawn with the flags as
				// they stand.
				Toast.makeText(registration.context, "获取验证码失败", Toast.LENGTH_SHORT).show();
				registration.initViews();
				break;
			}
			case 101000: {
				// Each tick decrements first. Starting from 3, the ticks show 2, 1 and 0, and the
				// tick that reaches -1 resets the button instead.
				registration.countdown--;
				if (registration.countdown >= 0)
					registration.updateCountdown();
				else
					// 倒计时完成
					registration.resetGetCodeButton();
				break;
			}
			case 1002: {
				String strResult2 = (String) msg.obj;
				if (!StringUtils.isNotEmpty(strResult2)) {
					Toast.makeText(registration.context, "注册失败", Toast.LENGTH_SHORT).show();
					return;
				}
				try {
					JSONObject jsonObject2 = new JSONObject(strResult2);
					int RtCode2 = jsonObject2.optInt("RtCode");
					String msg3 = jsonObject2.optString("Msg");
					// RtCode -1 shows Msg and 1 submits the form. -3 shows an alert with
					// AccountTypeId, which optInt turns into 0 when absent. Any other code does
					// nothing.
					if (RtCode2 == -1) {
						Toast.makeText(registration.context, msg3, Toast.LENGTH_SHORT).show();
					} else {
						if (RtCode2 == 1) {
							registration.submitForm();
						} else if (RtCode2 == -3) {
							int accountTypeId = jsonObject2.optInt("AccountTypeId");
							registration.showAlert(accountTypeId, msg3);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(registration.context, "注册失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case 101002:
				registration.resetGetCodeButton();
				break;
			case 101003:
				Toast.makeText(registration.context, "网络错误", Toast.LENGTH_SHORT).show();
				registration.resetGetCodeButton();
				break;
			case 101004:
				// Msg is stored as sentCode before RtCode is checked, so it is overwritten even
				// when the request fails.
				String strResult3 = (String) msg.obj;
				if (StringUtils.isNotEmpty(strResult3)) {
					try {
						JSONObject jo = new JSONObject(strResult3);
						int RtCode = jo.optInt("RtCode");
						String msgText = jo.optString("Msg");
						registration.sentCode = msgText;
						// A missing RtCode reads as 0 through optInt and falls to the last branch.
						// Negative codes and every code except 1 reset the button through 101002;
						// only 1 starts the countdown.
						if (RtCode < 0) {
							Toast.makeText(registration.context, "请先登录", Toast.LENGTH_SHORT).show();
							registration.handler.sendEmptyMessage(101002);
						} else if (RtCode == 1) {
							registration.handler.sendEmptyMessage(101000);
						} else {
							Toast.makeText(registration.context, "请确认手机号无误", Toast.LENGTH_SHORT).show();
							registration.handler.sendEmptyMessage(101002);
						}
					} catch (Exception e) {
						e.printStackTrace();
						registration.handler.sendEmptyMessage(101003);
					}
				} else
					registration.handler.sendEmptyMessage(101003);
				break;
			case 101009: {
				// arg1 holds RtCode and obj holds Msg from VcodeChargeTask. 0 clears needVcode and
				// saves Msg as savedPhone; -1 sets needVcode and clears savedPhone. Other values
				// leave both as they are, with a re-login toast for -99.
				int resultCode = msg.arg1;
				String message = (String) msg.obj;
				if (resultCode == 0) {
					registration.needVcode=false;
					LogUtils.printDebug("------ifNeedVcodeFlag---000------"+ registration.needVcode);
					registration.savedPhone = message;
					registration.initViews();
				} else if (resultCode == -1) {
					LogUtils.printDebug("------ifNeedVcodeFlag---111------"+ registration.needVcode);
					registration.needVcode=true;
					registration.savedPhone="";
					registration.initViews();
				} else {
					if (resultCode == -99) {
						Toast.makeText(registration.context, "请重新登录", Toast.LENGTH_SHORT).show();
					}
					registration.initViews();
				}
				break;
			}
			default:
				break;
		}
	}
}
