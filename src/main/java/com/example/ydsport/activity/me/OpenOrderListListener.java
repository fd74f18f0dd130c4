/*
 * Click handler for MeMainActivity that starts MeMyOrderListActivity with an intent built from
 * hostActivity and carrying no extras or flags.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class OpenOrderListListener implements View.OnClickListener {
    final MeMainActivity activity;

    OpenOrderListListener(MeMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.hostActivity, MeMyOrderListActivity.class);
        this.activity.startActivity(intent);
    }
}
