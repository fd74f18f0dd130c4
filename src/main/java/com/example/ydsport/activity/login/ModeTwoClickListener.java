/*
 * Sets the activity's mode to 2 and then calls refreshMode, so the screen updates to match the
 * newly chosen mode.
 */
package com.example.ydsport.activity.login;

import android.view.View;

/** Click listener that switches the mode to 2. */
class ModeTwoClickListener implements View.OnClickListener {
    final RegistrationAthlete activity;

    ModeTwoClickListener(RegistrationAthlete activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.mode = 2;
        this.activity.refreshMode();
    }
}
