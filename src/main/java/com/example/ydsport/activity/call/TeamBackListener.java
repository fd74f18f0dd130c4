/*
 * Click handler that sends the back button through the activity's onBackPressed, so any override
 * there applies.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class TeamBackListener implements View.OnClickListener {
    final ActionTeamActivity activity;

    TeamBackListener(ActionTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
