/*
 * Drives paging for the order list. A refresh (true) goes back to page 1 with an empty orderDto
 * before loading. A load-more (false) advances pageIndex by one and loads, keeping earlier rows
 * for the handler to append to.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.bean.MyOrderDto;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.view.OnRefreshListener;

class MyOrderListRefreshListener implements OnRefreshListener {
    final MeMyOrderListActivity orderListAct;

    MyOrderListRefreshListener(MeMyOrderListActivity orderListAct) {
        this.orderListAct = orderListAct;
    }

    @Override
    public void onRefresh(boolean isRefreshOrLoad) {
        if (isRefreshOrLoad) {
            orderListAct.pageIndex = 1;
            orderListAct.orderDto = new MyOrderDto();
            orderListAct.loadOrders();
        } else {
            orderListAct.pageIndex++;
            LogUtils.printDebug("------index---" + orderListAct.pageIndex);
            orderListAct.loadOrders();
        }
    }
}
