/*
 * Click handler that calls MeMainActivity.refreshData, leaving all reload work to that method.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class RefreshMainListener implements View.OnClickListener {
    final MeMainActivity activity;

    RefreshMainListener(MeMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.refreshData();
    }
}
