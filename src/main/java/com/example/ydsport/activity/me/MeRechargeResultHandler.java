/*
 * Handles the order-creation response posted by MeRechargePayRequestTask. On RtCode 1 it shows and
 * stores the trade number and total price, then starts payment. Pay type 1 goes through
 * payHelper.pay, and pay type 2 starts MeRechargePrepayTask.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class MeRechargeResultHandler extends Handler {
	final MeRechargeActivity activity;

	MeRechargeResultHandler(MeRechargeActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message message) {
		// The loading dialog is dismissed first, so every response clears it, including a null, an
		// empty one, or one that fails to parse.
		this.activity.loadingDialog.dismiss();
		String result = (String) message.obj;
		System.out.println("---------------res-----" + result);
		if ((result != null) && (!result.equals(""))) {
			try {
				JSONObject resultObj = new JSONObject(result);
				if (resultObj.getInt("RtCode") == 1) {
					activity.tradeNoText.setText(resultObj.getString("TradeNo"));
					// totalPrice and tradeNo are saved on the activity before either payment path
					// starts, so both paths can use them.
					this.activity.totalPrice = resultObj.getString("TotalPrice");
					this.activity.tradeNo = resultObj.getString("TradeNo");
					if (this.activity.payType == 1){
						this.activity.payHelper.pay("示例应用充值", "示例应用", this.activity.totalPrice, this.activity.tradeNo);
					} else if (activity.payType == 2) {
						MeRechargePrepayTask prepayTask = new MeRechargePrepayTask(activity);
						prepayTask.execute(new Void[0]);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
