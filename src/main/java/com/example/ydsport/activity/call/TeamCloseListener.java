/*
 * Click handler that closes the team screen by finishing it, without setting a result of its own.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class TeamCloseListener implements View.OnClickListener {
    final ActionTeamActivity activity;

    TeamCloseListener(ActionTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
