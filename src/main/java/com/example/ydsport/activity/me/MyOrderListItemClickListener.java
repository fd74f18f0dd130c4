/*
 * Opens the order detail screen for the tapped row and passes that row's order item as a
 * Serializable extra under "myOrderInfoDto".
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MyOrderListItemClickListener implements AdapterView.OnItemClickListener {
    final MeMyOrderListActivity orderListAct;

    MyOrderListItemClickListener(MeMyOrderListActivity orderListAct) {
        this.orderListAct = orderListAct;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(orderListAct.context, MeMyOrderInfoAct.class);
        Bundle bundle = new Bundle();
        // Header rows count toward position, so subtracting getHeaderViewsCount gives the index
        // into the order list; with one header, position 3 reads item 2.
        bundle.putSerializable(
                "myOrderInfoDto",
                (Serializable) orderListAct.orderDto.getMyOrderInfoDtos().get(
                        position - orderListAct.listView.getHeaderViewsCount()));
        intent.putExtras(bundle);
        orderListAct.startActivity(intent);
    }
}
