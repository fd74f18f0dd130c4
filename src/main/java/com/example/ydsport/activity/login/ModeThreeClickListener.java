/*
 * Sets the activity's mode to 3 and then calls refreshMode, so the screen updates to match this
 * newly chosen mode.
 */
package com.example.ydsport.activity.login;

import android.view.View;

/** Click listener that switches the mode to 3. */
class ModeThreeClickListener implements View.OnClickListener {
    final RegistrationAthlete activity;

    ModeThreeClickListener(RegistrationAthlete activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mode = 3;
        this.activity.refreshMode();
    }
}
