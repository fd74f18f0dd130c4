/*
 * Handles the place-order response on the pay page. It closes the loading dialog and parses the
 * order fields and Detail into locals. For RtCode "1", a total of exactly "0.0" only broadcasts
 * "pay"; any other total opens ActionPayActivity with the order, match, project, IP and wallet
 * cash. Other codes and JSON errors end in a toast.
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
 * 下单结果处理：
 * TotalPrice 为 "0.0" 时广播 "pay"，否则打开 ActionPayActivity。
 */
class PayResultHandler extends Handler {
    final ActionMoneyPayActivity activity;

    PayResultHandler(ActionMoneyPayActivity activity) { this.activity = activity; }

	@Override
	public void handleMessage(Message msg) {
		// The dialog is dismissed first, so it closes on every outcome.
		activity.loadingDialog.dismissDialog();
		String request = (String) msg.obj;
		System.out.println("--------------re------"+request);
		Gson gson=new Gson();
		   try {
			JSONObject jobj = new JSONObject(request);
			String RtCode=jobj.getString("RtCode");
			 // Unlike OrderResultHandler, these values stay local and are not written back to the
			 // activity.
			 String enrollIds=   jobj.getString("OrderNum");
			     String  enrollUrl=   jobj.getString("TradeNo");
			     String contentText=   jobj.getString("TotalPrice");
			     String  enrollMessage=         jobj.getString("OrderDate");
			    String  msgq= jobj.getString("Msg");
		    List<ActionDetilDto> adeilList= gson.fromJson(jobj.getString("Detail"), new PayDetailTypeToken(this).getType());
			
		    if(RtCode.equals("1")){
		    	
			 // The match is on exact text: "0.0" counts as free, but "0" or "0.00" would go to the
			 // payment page.
			 if(contentText.equals("0.0")){
			        // Nothing is left to pay, so the pay page is skipped and the "pay" broadcast
			        // triggers the same reload as a completed payment.
			        Intent intent =new Intent("pay");
			        activity.sendBroadcast(intent);
			 }else{
					
						Intent intent =new Intent(activity, ActionPayActivity.class);
						Bundle bundle=new Bundle();

						bundle.putSerializable("actionDetilDto", (Serializable)adeilList);
						bundle.putSerializable("item", activity.actionData);
						//	订单编号
					    bundle.putString("OrderNum", enrollIds);		
						//	第三方订单号
					    bundle.putString("TradeNo", enrollUrl);
						//	总金额
					    bundle.putString("price", contentText);
					    //	创建时间
					    bundle.putString("OrderDate", enrollMessage);
					    
					     bundle.putString("match_id", activity.matchIds);
					     	//	项目ID
							bundle.putString("mpc_id", activity.mpcIds);		
							//	IP地址		
							bundle.putString("user_ip", activity.userIp);	
							// walletInfo must already be loaded here, because getCash is called on
							// it without a check.
							bundle.putString("cash", activity.walletInfo.getCash());			
						
						intent.putExtras(bundle);
						activity.startActivity(intent);
			 }
		    }else{
		    	// The server may send the literal text "null"; that case gets the fixed fallback
		    	// message instead.
		    	if(!msgq.equals("null")){
				   Toast.makeText(activity, msgq,Toast.LENGTH_LONG).show();
							
				   }else{
					   Toast.makeText(activity, "没有需支付的项目", Toast.LENGTH_LONG).show();
				   }
		       }
		       } catch (JSONException e) {
			   e.printStackTrace();
			   Toast.makeText(activity, "没有需支付的项目", Toast.LENGTH_LONG).show();
		}

			}

	}
