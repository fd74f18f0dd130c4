/*
 * Sends the owning RegisActivity through onBackPressed when the toolbar view is clicked, the same
 * method the system back button uses.
 */
package com.example.ydsport.activity.login;

import android.view.View;

/** Click listener that triggers back navigation. */
class RegisToolbarBackListener implements View.OnClickListener {
    final RegisActivity activity;

    RegisToolbarBackListener(RegisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
