/*
 * Opens ActionCheckCitiActivity from ActionActivity when the callback fires, and asks for a result
 * back.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;

import com.example.ydsport.bean.ActionCallback;

class ActionCheckCitiLauncher implements ActionCallback {
    final ActionActivity owner;

    ActionCheckCitiLauncher(ActionActivity actionactivity) {
        super();
        owner = actionactivity;
    }

    @Override
    public void onAction() {
        Intent intent = new Intent(owner, ActionCheckCitiActivity.class);
        // Request code 100 lets the owner's onActivityResult tell this reply apart from replies to
        // other requests.
        owner.startActivityForResult(intent, 100);
    }
}
