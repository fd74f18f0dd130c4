/*
 * Calls confirm on the owning RegistrationAthlete whenever the attached view is clicked.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final RegistrationAthlete activity;

    ConfirmClickListener(RegistrationAthlete activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirm();
    }
}
