/*
 * Routes the back button to MeRechargeActivity.onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MeRechargeBackListener implements View.OnClickListener {
    final MeRechargeActivity activity;

    MeRechargeBackListener(MeRechargeActivity bAccount) {
        this.activity = bAccount;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
