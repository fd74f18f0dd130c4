/*
 * Makes a click act the same as the system back key on the ActionActivity screen it was built
 * with.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final ActionActivity activity;

    BackClickListener2(ActionActivity actionActivity) {
        this.activity = actionActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
