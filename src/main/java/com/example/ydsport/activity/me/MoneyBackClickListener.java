/*
 * Back button on the MeMyMoneyAll screen; a click runs onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

// 返回
class MoneyBackClickListener implements View.OnClickListener {
    MoneyBackClickListener(final MeMyMoneyAll activity) {
        this.activity=activity;
    }
    final MeMyMoneyAll activity;
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
