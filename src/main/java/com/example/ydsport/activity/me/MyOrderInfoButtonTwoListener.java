/*
 * Forwards a click on the order detail screen's second button to that screen's onButtonTwoClick,
 * and keeps no state of its own.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MyOrderInfoButtonTwoListener implements View.OnClickListener {
    final MeMyOrderInfoAct orderInfoAct;

    MyOrderInfoButtonTwoListener(MeMyOrderInfoAct orderInfoAct) {
        this.orderInfoAct = orderInfoAct;
    }

    @Override
    public void onClick(View v) {
        orderInfoAct.onButtonTwoClick();
    }
}
