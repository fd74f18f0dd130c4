/*
 * Back button on the message screen; a click finishes MeMyMessageActivity.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MessageBackClickListener implements View.OnClickListener {
    MessageBackClickListener(final MeMyMessageActivity activity) {
        this.activity=activity;
    }
    final MeMyMessageActivity activity;

    public void onClick(View v) {
        activity.finish();
    }
}
