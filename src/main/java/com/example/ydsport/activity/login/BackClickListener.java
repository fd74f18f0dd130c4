/*
 * Click handler that makes the view it is attached to act like the system Back key on the
 * password-reset screen.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final RePassWordActivity activity;
    BackClickListener(RePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
