/*
 * Closes the order list screen when the attached view is clicked, by calling finish on that
 * activity.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MyOrderListCloseListener implements View.OnClickListener {
    final MeMyOrderListActivity orderListAct;

    MyOrderListCloseListener(MeMyOrderListActivity orderListAct) {
        this.orderListAct = orderListAct;
    }

    @Override
    public void onClick(View v) {
        orderListAct.finish();
    }
}
