/*
 * Turns signup outcome codes into UI. Code 1001 shows the server message in a long toast, sends
 * three broadcasts and finishes. Code 1002 shows the message briefly and keeps the screen open.
 * Code 1003 shows a fixed failure toast. Other codes are ignored.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UnRealNameResultHandler extends Handler {
    final ActionUnRealNameSingTowUpAct activity;

    UnRealNameResultHandler(ActionUnRealNameSingTowUpAct activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001:
                String text = (String) msg.obj;
                Toast.makeText(activity.context, text, Toast.LENGTH_LONG).show();
                activity.sendBroadcast(new Intent("dialog"));
                activity.sendBroadcast(new Intent("com.example.ydsport.activity.call.ActionDisActivity"));
                activity.sendBroadcast(new Intent("js"));
                activity.finish();
                break;
            case 1002:
                String msg2 = (String) msg.obj;
                Toast.makeText(activity.context, msg2, Toast.LENGTH_SHORT).show();
                break;
            case 1003:
                // This fixed text means "signup failed" and is used when no server message is
                // available.
                Toast.makeText(activity.context, "报名失败", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
    }
}
