/*
 * Click handler that delegates to the static MySetAct.open with MeMainActivity's hostActivity and
 * does nothing else.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class OpenSettingsListener implements View.OnClickListener {
    final MeMainActivity activity;

    OpenSettingsListener(MeMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        MySetAct.open(this.activity.hostActivity);
    }
}
