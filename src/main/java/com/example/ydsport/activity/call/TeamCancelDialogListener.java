/*
 * Click handler that cancels the dialog DialogUtil returns for the team activity, leaving the
 * activity open.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class TeamCancelDialogListener implements
        View.OnClickListener {
    final ActionTeamActivity activity;

    TeamCancelDialogListener(ActionTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getDialog(activity).cancel();
    }
}
