/*
 * Back button on the all-messages screen; a click finishes MeMyAllMessageActivity.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class AllMessageBackClickListener implements View.OnClickListener {
    AllMessageBackClickListener(final MeMyAllMessageActivity activity) {
        this.activity=activity;
    }

    final MeMyAllMessageActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
