/*
 * Back button on the wallet screen; a click runs onBackPressed on MeMyMoyActivity.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class WalletBackClickListener implements View.OnClickListener {
    WalletBackClickListener(final MeMyMoyActivity activity) {
        this.activity=activity;
    }
    final MeMyMoyActivity activity;

    @Override
    public void onClick(View v) {
activity.        onBackPressed();
    }
}
