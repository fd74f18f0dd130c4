/*
 * Handles the "register later" button of TeamCheckHandler's dialog. It only cancels the dialog,
 * reaching the activity through the handler.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class TeamDialogCancelListener2 implements
        View.OnClickListener {
    final TeamCheckHandler handler;

    TeamDialogCancelListener2(TeamCheckHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getDialog(handler.activity).cancel();
    }
}
