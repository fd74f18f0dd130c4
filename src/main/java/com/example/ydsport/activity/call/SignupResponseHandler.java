/*
 * Handles the athlete-check reply on ActionSignupActivity and decides the next step from RtCode.
 * The loading dialog is dismissed first, and the code is kept in lastText. A positive code resets
 * the button text, hides the warning and submits the signup. Zero either shows the warning or
 * opens athlete registration. A negative code toasts the server message.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.login.RegistrationAthleteNew2;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SignupResponseHandler extends Handler {
    final ActionSignupActivity activity;

    SignupResponseHandler(ActionSignupActivity owner) {
    	activity = owner;
	}

	public void handleMessage(Message msg) {
		activity.loadingDialog.dismissDialog();
        String oo = (String)msg.obj;
		LogUtils.printDebug("+++++++request++++++++++++++"+oo);

        try {
            JSONObject jsonObject = new org.json.JSONObject(oo);
            String rtCode = jsonObject.getString("RtCode");
            String msgg = jsonObject.getString("Msg");
		activity.lastText=rtCode;

        		if(Integer.parseInt(rtCode)>0){
        			activity.submitButton.setText(activity.getResources().getString(R.string.signname));
					activity.warnText.setVisibility(View.GONE);
					activity.submitSignup();
					Toast.makeText(activity.getApplicationContext(),"双打报名",Toast.LENGTH_LONG).show();
				}else if(Integer.parseInt(rtCode)==0){
					// Only a Msg equal to the codemessage resource is shown inline. Any other
					// message with code 0 opens RegistrationAthleteNew2 with the typed name and
					// card number, and the result comes back under request code 100.
					if(msgg.equals(activity.getResources().getString(R.string.codemessage))) {
						activity.warnText.setVisibility(View.VISIBLE);
						activity.warnText.setText(msgg);
					}else{
						Intent intent=new Intent(activity, RegistrationAthleteNew2.class);
						intent.putExtra("name",activity.nameEdit.getText().toString().trim());
						intent.putExtra("card_num",activity.userNameEdit.getText().toString().trim());
						intent.putExtra("is_reg_self",0);
						activity.startActivityForResult(intent,100);
					}
				}else{
					Toast.makeText(activity, jsonObject.getString("Msg"), Toast.LENGTH_LONG).show();
				}

            } catch (JSONException e) {
                e.printStackTrace();
            }
	}
}
