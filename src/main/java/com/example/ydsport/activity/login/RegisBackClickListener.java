/*
 * Sends the owning RegisActivity through onBackPressed when clicked, the same method the system
 * back button invokes.
 */
package com.example.ydsport.activity.login;

import android.view.View;

/** Click listener that triggers back navigation. */
class RegisBackClickListener implements View.OnClickListener {
    final RegisActivity activity;

    RegisBackClickListener(RegisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
