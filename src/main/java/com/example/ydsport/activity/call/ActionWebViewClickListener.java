/*
 * On click, opens ActionWebViewActivity for the current item of ActionMySignActivity, passing the
 * item's id, URL and name as extras.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ActionWebViewClickListener implements android.view.View.OnClickListener {
    final ActionMySignActivity owner;

    ActionWebViewClickListener(ActionMySignActivity actionmysignactivity) {
        super();
        owner = actionmysignactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(owner, com.example.ydsport.activity.call.ActionWebViewActivity.class);
        Bundle bundle = new Bundle();
        // The keys "id", "imgUrl" and "content" must match what the target activity reads; the URL
        // goes under "imgUrl" and the name under "content".
        bundle.putString("id", owner.actionData.getId());
        bundle.putString("imgUrl", owner.actionData.getUrl());
        bundle.putString("content", owner.actionData.getName());
        intent.putExtras(bundle);
        owner.startActivity(intent);
    }
}
