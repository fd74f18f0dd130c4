/*
 * Click handler for the order-info action button; it delegates to the activity's cancelOrder.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class OrderInfoButtonClickListener implements View.OnClickListener {
    OrderInfoButtonClickListener(final MeMyOrderInfoAct act) {
        this.activity=act;
    }

    private final MeMyOrderInfoAct activity;

    @Override
    public void onClick(View view) {


        activity. cancelOrder();
    }
}
