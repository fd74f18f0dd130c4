/*
 * Checks a payment reply for ActionProjectDetailActivity and closes the screen when RtCode is "1".
 * The other fields are read but not kept, so a reply missing any of them, or with bad JSON, raises
 * JSONException and shows a toast instead.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

class PaymentResultHandler extends Handler {
    final ActionProjectDetailActivity activity;

    PaymentResultHandler(ActionProjectDetailActivity owner) {
    	activity = owner;
	}

	public void handleMessage(Message msg) {
        String re = (String)msg.obj;
        System.out.println("--------------re------"+re);
        Gson gs = new Gson();
		try {
			JSONObject jsonObject = new org.json.JSONObject(re);
			String rtCode = jsonObject.getString("RtCode");
			jsonObject.getString("OrderNum");
			jsonObject.getString("TradeNo");
			jsonObject.getString("TotalPrice");
			jsonObject.getString("OrderDate");
			jsonObject.getString("Msg");
			gs.fromJson(jsonObject.getString("Detail"), new PaymentDetailTypeToken(this).getType());

			// Only the exact string "1" counts as done; any other code leaves the screen open with
			// no message.
			if(rtCode.equals("1")){
				Toast.makeText(activity, "支付完成", Toast.LENGTH_LONG).show();
				activity.finish();
			}
			
		} catch (JSONException e1) {


			e1.printStackTrace();

			Toast.makeText(activity, "没有需支付的项目", Toast.LENGTH_LONG).show();
		}
    }
}
