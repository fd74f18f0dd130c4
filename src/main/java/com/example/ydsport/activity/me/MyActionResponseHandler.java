/*
 * Handles the save response on the UI thread. If the JSON has RtCode 1, it closes the activity and
 * broadcasts "receive". Any other code makes rlMySu clickable again so the user can retry. A null
 * body or bad JSON also re-enables rlMySu and shows a network-error toast.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

class MyActionResponseHandler extends Handler {

    final MeMyActionActivity activity;

    MyActionResponseHandler(MeMyActionActivity mymyactionactivity) {
        super();
        activity = mymyactionactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        String res = (String) msg.obj;
        if (res != null) {
            System.out.println("------------reaponse-------" + res);
            try {
                JSONObject obj = new JSONObject(res);
                // getInt and getString throw JSONException when a key is missing or has the wrong
                // type, which sends control to the catch below.
                int RtCode = obj.getInt("RtCode");
                String Msg = obj.getString("Msg");
                if (RtCode == 1) {
                    // finish does not stop this method, so the broadcast and the toast below still
                    // run.
                    activity.finish();
                    activity.sendBroadcast(new Intent("receive"));
                } else {
                    activity.rlMySu.setClickable(true);
                }
                // The server Msg shows for every parsed response, success or not.
                Toast.makeText(activity, Msg, Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
                activity.rlMySu.setClickable(true);
                Toast.makeText(activity, "网络异常", Toast.LENGTH_LONG).show();
            }
        } else {
            activity.rlMySu.setClickable(true);
            Toast.makeText(activity, "网络异常", Toast.LENGTH_LONG).show();
        }
    }
}
