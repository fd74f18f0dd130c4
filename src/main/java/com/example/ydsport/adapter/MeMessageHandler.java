/*
 * Handles the response that NoticeRequestTask posts, on the handler's own thread. It parses the
 * JSON, shows the Msg field as a long toast, sends a "meMessage" broadcast and dismisses the
 * adapter's progress dialog.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class MeMessageHandler extends Handler{
	
	final MeMessageAdapter adapter;
	
	MeMessageHandler(MeMessageAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		String rs = (String)msg.obj;
		if(rs != null){
			JSONObject rl;
			try {
				rl = new JSONObject(rs);
				// A missing RtCode throws here, which skips the toast and the broadcast.
				rl.getString("RtCode");
				String Msg = rl.getString("Msg");
				Toast.makeText(adapter.context, Msg, Toast.LENGTH_LONG).show();
				
				adapter.context.sendBroadcast(new Intent("meMessage"));
				adapter.dialog.dismissDialog();
			} catch (JSONException e) {
				// A parse failure or a missing key still dismisses the dialog, so it does not stay
				// on screen.
				e.printStackTrace();
				adapter.dialog.dismissDialog();
			}
		}
	}
	
}
