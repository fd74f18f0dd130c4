/*
 * Handles the server reply to posting a comment on the single-item screen. On RtCode "0" it builds
 * the new comment from the current user and activity.sendContent and appends it to the item at
 * pageIndex in mainList. It then refreshes the list and sends a broadcast so listeners can refresh
 * too.
 */
package com.example.ydsport.activity.cf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.bean.CfCommentDto;
import com.example.ydsport.bean.CfMainDto;

import org.json.JSONException;
import org.json.JSONObject;

class CommentResponseHandler extends Handler {
    final  CFSingleActivity activity;

    CommentResponseHandler(final CFSingleActivity singleActivity) {
        super();
        activity = singleActivity;
    }

    public void handleMessage(Message msg) {
        String responseJson = (String) msg.obj;

        try {
            JSONObject jsonObject = new JSONObject(responseJson);
            // getString throws JSONException when RtCode is missing; that and an unparsable body
            // are only printed, and the list is left unchanged.
            String rtCode = jsonObject.getString("RtCode");

            if (rtCode.equals("0")) {
                CfCommentDto comment = new CfCommentDto();
                comment.setUserName(activity.appContext.userName);
                comment.setName(activity.sendContent);
                comment.setUserId(activity.appContext.userId);
                ((CfMainDto) activity.mainList.get(activity.pageIndex)).getCfSNSDataDto().getCfCommentDto().add(comment);
                activity.listAdapter.notifyDataSetChanged();

                // SingleActivityReceiver handles this action by calling notifyDataSetChanged;
                // isMain=false travels as an extra.
                Intent intent = new Intent("com.example.ydsport.activity.cf.CFMainActivity");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMain", false);
                intent.putExtras(bundle);
                activity.sendBroadcast(intent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
