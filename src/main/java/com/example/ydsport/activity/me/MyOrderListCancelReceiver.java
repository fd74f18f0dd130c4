/*
 * Reloads the order list from its first page when a "cancel_order_success" broadcast arrives. It
 * resets pageIndex to 1 and swaps in an empty orderDto, so rows shown before the cancel are
 * dropped, then calls loadOrders.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ydsport.bean.MyOrderDto;

class MyOrderListCancelReceiver extends BroadcastReceiver {
    final MeMyOrderListActivity orderListAct;

    MyOrderListCancelReceiver(MeMyOrderListActivity orderListAct) {
        this.orderListAct = orderListAct;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("cancel_order_success")) {
            orderListAct.pageIndex = 1;
            orderListAct.orderDto = new MyOrderDto();
            orderListAct.loadOrders();
        }
    }
}
