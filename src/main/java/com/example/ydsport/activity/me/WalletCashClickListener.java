/*
 * Opens MeMoyActivity from the wallet screen, carrying the wallet's cash balance as the money
 * extra.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class WalletCashClickListener implements View.OnClickListener {
    WalletCashClickListener(final MeMyMoyActivity activity) {
        this.activity=activity;
    }
    final MeMyMoyActivity activity;
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity,
                MeMoyActivity.class);
        Bundle bundle = new Bundle();
        // moneyDto is created in WalletHandler when a wallet response arrives; the cash is read at
        // click time.
        bundle.putString("money",
                activity.moneyDto.getCash());
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
