/*
 * Sends the owning RegistrationAthlete through onBackPressed when the attached view is clicked,
 * the same method the system back button uses.
 */
package com.example.ydsport.activity.login;

import android.view.View;

/** Click listener that triggers back navigation. */
class RegistrationBackClickListener implements View.OnClickListener {
    final RegistrationAthlete activity;

    RegistrationBackClickListener(RegistrationAthlete activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
