/*
 * Applies order list load results on the UI thread. Any message first closes a loading dialog that
 * is showing. For 1001 the received page is merged into orderDto, and the adapter and the
 * pull-to-refresh list are updated.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.MyOrderDto;

class MyOrderListHandler extends Handler {
    final MeMyOrderListActivity orderListAct;

    MyOrderListHandler(MeMyOrderListActivity orderListAct) {
        this.orderListAct = orderListAct;
    }


    @Override
    public void handleMessage(Message msg) {
        if (orderListAct.loadingDialog != null && orderListAct.loadingDialog.isShowing()) {
            orderListAct.loadingDialog.dismiss();
        }
        switch (msg.what) {
            case 1001:
                MyOrderDto orderDto = (MyOrderDto) msg.obj;
                if (orderDto != null) {
                    if (orderDto.getRtCode() == 1) {
                        // A successful page is appended to the rows already held, so callers must
                        // reset orderDto before they load page 1 again.
                        orderListAct.orderDto.getMyOrderInfoDtos().addAll(orderDto.getMyOrderInfoDtos());
                    } else {
                        Toast.makeText(orderListAct.context, orderDto.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null payload empties the list, and the adapter update and
                    // onRefreshComplete below still run, so the refresh spinner stops.
                    orderListAct.orderDto = new MyOrderDto();
                }
                orderListAct.adapter.setOrders(orderListAct.orderDto.getMyOrderInfoDtos());
                orderListAct.adapter.notifyDataSetChanged();
                orderListAct.listView.onRefreshComplete();
                break;
        }
    }
}
