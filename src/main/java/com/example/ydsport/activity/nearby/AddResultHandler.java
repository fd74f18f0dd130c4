/*
 * Shows the result of an add request as a long toast: the server's own Msg text when RtCode is
 * "1", and a fixed failure text for any other code.
 */
package com.example.ydsport.activity.nearby;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class AddResultHandler extends Handler {
    final NearbyDetailAct activity;

    AddResultHandler(NearbyDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String response = (String) msg.obj;
        // A null response, or one missing RtCode or Msg, shows no toast at all, because the
        // JSONException is only printed.
        if(response != null) {
            try {
                JSONObject ob = new JSONObject(response);
                String RtCode = ob.getString("RtCode");
                String Msg=ob.getString("Msg");
                if(RtCode.equals("1")){
                    Toast.makeText(activity,Msg,Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(activity,"添加失败",Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
