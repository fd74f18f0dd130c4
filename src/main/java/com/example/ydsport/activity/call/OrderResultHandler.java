/*
 * Handles the merged-order response on the sign-up page. It closes the loading dialog, copies
 * OrderNum, TradeNo, TotalPrice and OrderDate onto activity fields, and parses Detail. If RtCode
 * is "1", it opens ActionMoneyPayActivity with these values as extras; otherwise it shows the
 * server's Msg in a toast.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.ActionDetilDto;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合并报名返回处理器：RtCode 为 "1" 时打开 ActionMoneyPayActivity，否则提示 Msg
 */
class OrderResultHandler extends Handler {
    final ActionDisActivity activity;

    OrderResultHandler(ActionDisActivity activity) { this.activity = activity; }

	@Override
	public void handleMessage(Message msg) {
		// The dialog is dismissed before parsing, so it closes on success, failure and exception
		// alike.
		activity.loadingDialog.dismissDialog();
		String request = (String) msg.obj;
		Gson gson=new Gson();
		   try {
			JSONObject jobj = new JSONObject(request);
			// Every key is read with getString before RtCode is checked. A response missing any of
			// them throws JSONException and ends in the fixed fallback toast, even when RtCode is
			// not "1".
			String RtCode=jobj.getString("RtCode");
			// These values are kept on the activity, not in locals, so they stay available after
			// this handler returns.
			activity.enrollIds=jobj.getString("OrderNum");
			activity.enrollUrl=jobj.getString("TradeNo");
			activity.contentText=jobj.getString("TotalPrice");
			activity.enrollMessage=jobj.getString("OrderDate");
			String msgq=jobj.getString("Msg");
		    List<ActionDetilDto> adeilList= gson.fromJson(jobj.getString("Detail"), new OrderDetailTypeToken(this).getType());
			
		   // RtCode is compared as text, so "1" matches but other spellings of one do not.
		   if(RtCode.equals("1")){
	           
						Intent intent =new Intent(activity, ActionMoneyPayActivity.class);
						Bundle bundle=new Bundle();
						bundle.putSerializable("actionDetilDto", (Serializable)adeilList);
						bundle.putSerializable("item", activity.actionData);
						//	订单编号
					    bundle.putString("OrderNum", activity.enrollIds);		
						//	第三方订单号
					    bundle.putString("TradeNo", activity.enrollUrl);
						//	总金额
					    bundle.putString("price", activity.contentText);
					    //	创建时间
					    bundle.putString("OrderDate", activity.enrollMessage);
						intent.putExtras(bundle);
						activity.startActivity(intent);	
						
		   }else{
			   Toast.makeText(activity, msgq, Toast.LENGTH_LONG).show();
			
		   }
		   } catch (JSONException e) {
			   e.printStackTrace();
			   // Any JSON failure shows the fixed fallback text instead of the server message.
			   Toast.makeText(activity, "没有需支付的项目", Toast.LENGTH_LONG).show();
		}

			}

	}
