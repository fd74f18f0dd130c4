/*
 * Back button on the order-info screen; a click finishes MeMyOrderInfoAct.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class OrderInfoBackClickListener implements View.OnClickListener {
    OrderInfoBackClickListener(final MeMyOrderInfoAct act) {
        this.activity=act;
    }

    private final MeMyOrderInfoAct activity;

    @Override
    public void onClick(View v) {
        activity. finish();
    }
}
