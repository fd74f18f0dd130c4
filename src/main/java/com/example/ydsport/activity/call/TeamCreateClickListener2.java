/*
 * Handles the "register now" button of TeamCheckHandler's dialog. It opens MeMyTeamCreateAct, then
 * cancels the dialog through DialogUtil.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.me.MeMyTeamCreateAct;
import com.example.ydsport.utils.DialogUtil;

class TeamCreateClickListener2 implements
        View.OnClickListener {
    final TeamCheckHandler handler;

    TeamCreateClickListener2(TeamCheckHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(handler.activity,
                MeMyTeamCreateAct.class);
        // This uses startActivity, not startActivityForResult, so nothing comes back here from
        // team creation.
        handler.activity.startActivity(it);
        DialogUtil.getDialog(handler.activity).cancel();
    }
}
