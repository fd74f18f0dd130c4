/*
 * Forwards a click on the order detail screen's first button to that screen's onButtonOneClick,
 * and keeps no state of its own.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MyOrderInfoButtonOneListener implements View.OnClickListener {
    final MeMyOrderInfoAct orderInfoAct;

    MyOrderInfoButtonOneListener(MeMyOrderInfoAct orderInfoAct) {
        this.orderInfoAct = orderInfoAct;
    }

    @Override
    public void onClick(View v) {
        orderInfoAct.onButtonOneClick();
    }
}
