/*
 * Handles the reply to a cancel-enrollment request for one row of CallActionSignAdapter: msg.obj
 * is the JSON reply text and msg.what is the index into the adapter's signs list. On RtCode "0" it
 * marks that entry cancelled with status id "4" and sends two broadcasts. Whenever the reply
 * parses, it then toasts Msg and possibly RefundDetail. A null reply is ignored.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.ActionMySignDto;
import com.example.ydsport.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CancelEnrollHandler extends Handler {
    final CallActionSignAdapter owner;
    CancelEnrollHandler(CallActionSignAdapter callActionSignAdapter) {
        this.owner = callActionSignAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        String response = (String) msg.obj;
        LogUtils.printDebug("=================" + response);
        if (response != null)
        {
            try
            {
                // All four keys must be present, because getString throws JSONException for a
                // missing key, which skips every state change and toast below.
                String message = new JSONObject(response).getString("Msg");
                String code = new JSONObject(response).getString("RtCode");
                String refundDetail = new JSONObject(response).getString("RefundDetail");
                String refundAmount = new JSONObject(response).getString("RefundAmount");

                if (code.equals("0"))
                {

                    ((ActionMySignDto) owner.signs.get(msg.what)).setEnrollStatus("取消");
                    ((ActionMySignDto) owner.signs.get(msg.what)).setEnrollStatusId("4");

                    Intent arg = new Intent("com.example.ydsport.activity.call");
                    owner.context.sendBroadcast(arg);
                    Intent arg1 = new Intent(
                            "com.example.ydsport.activity.call.ActionDisActivity");
                    Bundle bundle = new Bundle();
                    arg1.putExtras(bundle);
                    owner.context.sendBroadcast(arg1);
                }
                Toast.makeText(owner.context, message, Toast.LENGTH_LONG).show();
                // The check compares text, not a number, so only the exact string "0.0" suppresses
                // the second toast; "0" or "0.00" would still show it.
                if (!refundAmount.equals("0.0"))
                {
                    Toast.makeText(owner.context, refundDetail, Toast.LENGTH_LONG).show();
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

    }
}
