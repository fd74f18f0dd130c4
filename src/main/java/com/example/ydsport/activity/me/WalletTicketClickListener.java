/*
 * Opens MeMyTicketListActivity, the voucher list, from the wallet screen with no extras attached.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

/**
 * 代金卷
 */
class WalletTicketClickListener implements View.OnClickListener {
    WalletTicketClickListener(final MeMyMoyActivity activity) {
        this.activity=activity;
    }
    final MeMyMoyActivity activity;
    @Override
    public void onClick(View v) {

        Intent intent = new Intent(activity,
                MeMyTicketListActivity.class);
        activity.startActivity(intent);
    }
}
