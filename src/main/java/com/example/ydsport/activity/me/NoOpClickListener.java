/*
 * Click handler for MeMainActivity whose onClick does nothing; it holds the activity reference but
 * never reads it.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final MeMainActivity activity;

    NoOpClickListener(MeMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
    }
}
