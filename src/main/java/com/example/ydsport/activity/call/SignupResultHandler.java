/*
 * Handles the reply to a signup submitted from ActionSignupActivity. A positive RtCode toasts the
 * message, sends the "dialog", ActionDisActivity and "js" broadcasts so other screens refresh,
 * then finishes the activity. Zero or negative restores the add-name button text and shows the
 * message in an alert that DialogDismissListener closes.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SignupResultHandler extends Handler {
    final ActionSignupActivity activity;

    SignupResultHandler(ActionSignupActivity owner) {
    	activity = owner;
	}

	public void handleMessage(Message msg) {
    	activity.loadingDialog.dismissDialog();
        String re = (String)msg.obj;
        System.out.println("--------fffffffffffffffffffffffffff---------"+re);
        try {
            JSONObject jsonObject = new org.json.JSONObject(re);
            String rtCode = jsonObject.getString("RtCode");
            String msgg = jsonObject.getString("Msg");
            if(Integer.parseInt(rtCode)>0){
            	Toast.makeText(activity, msgg, Toast.LENGTH_LONG).show();
            	// ActionDisReceiver turns "dialog" into message 1001 on its refreshHandler, and
            	// turns the ActionDisActivity action into a rebuild of the signed list.
            	Intent dismissDialog = new Intent("dialog");
				activity.sendBroadcast(dismissDialog);
				Intent intent = new Intent("com.example.ydsport.activity.call.ActionDisActivity");
				activity.sendBroadcast(intent);
				Intent jisuan = new Intent("js");
				activity.sendBroadcast(jisuan);
            activity.finish();
            }else{
				activity.submitButton.setText(activity.getResources().getString(R.string.add_name));
                DialogUtil.showAlert(activity,msgg,activity.getResources().getString(R.string.allright),new DialogDismissListener(this));
            }

            } catch (JSONException e) {
                e.printStackTrace();
            }
    }
}
