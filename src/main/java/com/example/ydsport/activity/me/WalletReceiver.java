/*
 * On an addmoney broadcast, calls reloadWallet on the wallet activity; other actions are ignored.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WalletReceiver extends BroadcastReceiver {
    WalletReceiver(final MeMyMoyActivity activity) {
        this.activity=activity;
    }

    final MeMyMoyActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("addmoney")) {
            activity. reloadWallet();
        }
    }
}
