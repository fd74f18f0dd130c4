/*
 * Sets the activity's mode to 1 and then calls refreshMode, so the screen updates to match the
 * newly chosen mode.
 */
package com.example.ydsport.activity.login;

import android.view.View;

/** Click listener that switches the mode to 1. */
class ModeOneClickListener implements View.OnClickListener {
    final RegistrationAthlete activity;

    ModeOneClickListener(RegistrationAthlete activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mode = 1;
        this.activity.refreshMode();
    }
}
