/*
 * Click handler for MeMainActivity that starts MyBaseMessageAct; the intent is built from
 * hostActivity, while startActivity is called on the activity itself.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class OpenBaseMessageListener implements View.OnClickListener {
    final MeMainActivity activity;

    OpenBaseMessageListener(MeMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.hostActivity, MyBaseMessageAct.class));
    }
}
