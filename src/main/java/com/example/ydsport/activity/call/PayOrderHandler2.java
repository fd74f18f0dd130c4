/*
 * Parses the order reply for ActionPayActivity and lays out the payment screen from it. The order
 * number, trade number, total price and date are stored on the activity and then shown. The price
 * and the current payState decide which payment-method views are visible. The Detail array becomes
 * one text line per item. A missing field or bad JSON stops processing and shows a toast instead.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.bean.ActionDetilDto;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class PayOrderHandler2 extends Handler {
    final ActionPayActivity activity;

    PayOrderHandler2(ActionPayActivity owner) {
    	activity = owner;
	}

	public void handleMessage(Message msg) {
    	activity.loadingDialog.dismissDialog();
        String re = (String)msg.obj;
        System.out.println("--------------re------"+re);
        Gson gs = new Gson();
		try {
			JSONObject jsonObject = new org.json.JSONObject(re);
			// RtCode and Msg are read only so that a reply missing either one fails as a JSON
			// error.
			jsonObject.getString("RtCode");
			activity.orderNum = jsonObject.getString("OrderNum");
			activity.tradeNo = jsonObject.getString("TradeNo");
			System.out.println("------222222----------------"+activity.tradeNo);
			activity.price = jsonObject.getString("TotalPrice");
			activity.orderDate = jsonObject.getString("OrderDate");
			jsonObject.getString("Msg");

			activity.orderNumText.setText(activity.orderNum);
			activity.payTimeText.setText(activity.orderDate);
			activity.allMoneyText.setText(activity.price);

			// The comparison is on the exact text. A price of "0.0" hides the payment choices and
			// shows the confirm layout, while "0" or "0.00" takes the paying branch.
			if(activity.price.equals("0.0")) {
				activity.payStyleLayout.setVisibility(View.GONE);
				activity.payStyleText.setVisibility(View.GONE);
				activity.sureLayout.setVisibility(View.VISIBLE);
			}else{
				activity.payStyleLayout.setVisibility(View.VISIBLE);
				if(activity.payState ==1){
					activity.payStyleText.setVisibility(View.VISIBLE);
				}else{
					activity.payStyleText.setVisibility(View.GONE);
				}
				activity.sureLayout.setVisibility(View.GONE);
			}

			// payState 1 shows the remaining amount with its label; any other payState shows only
			// the payment-method heading.
			if(activity.payState ==1){
				activity.payStyleWarnText.setVisibility(View.VISIBLE);
				activity.payStyleListText.setVisibility(View.VISIBLE);
				activity.payStyleText.setVisibility(View.VISIBLE);
				activity.payStyleWarnText.setText("还需支付");
				activity.payStyleText.setText(activity.price);
			}else{
				activity.payStyleWarnText.setVisibility(View.VISIBLE);
				activity.payStyleListText.setVisibility(View.GONE);
				activity.payStyleText.setVisibility(View.GONE);
				activity.payStyleWarnText.setText("支付方式");
			}
			List<ActionDetilDto> list=gs.fromJson(jsonObject.getString("Detail"), new PayDetailTypeToken2(this).getType());
			activity.itemsText = "";
			for (int i = 0; i < list.size(); i++) {
				// Example: items (Entry, 50) and (Fee, 5) give "Entry 50\nFee 5\n".
				activity.itemsText += (list.get(i).getTitle()+" "+list.get(i).getAmount()+'\n');
			}
			activity.payMoneyText.setText(activity.itemsText);

		} catch (JSONException e1) {
			e1.printStackTrace();
			Toast.makeText(activity, "没有需支付的项目", Toast.LENGTH_LONG).show();
		}
    }
}
