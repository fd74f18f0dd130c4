/*
 * Handles replies for MatchAdapter by reading msg.obj as a JSON string. When RtCode is 1, it shows
 * Msg in a long Toast and broadcasts the action "xgname".
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class NameResponseHandler extends Handler {
	
	final MatchAdapter adapter;
	
	NameResponseHandler(MatchAdapter adapter) {
		this.adapter = adapter;

	}

	public void handleMessage(Message msg) {
		String json = (String)msg.obj;
		       System.out.println("-----------request--------"+json);
		       if (json != null) {
			
					JSONObject dict;
					// Malformed JSON or a missing key is caught as JSONException and only printed.
					// Any RtCode other than 1 shows nothing.
					try {
						              dict = new JSONObject(json);
						              if(dict.getInt("RtCode") == 1){
							String message = dict.getString("Msg");
							Toast.makeText(adapter.context, message, Toast.LENGTH_LONG).show();
							adapter.context.sendBroadcast(new Intent("xgname"));
						}
						             }
					catch (JSONException e) {
						e.printStackTrace();
					}
				}		
	}
}
