/*
 * Sends one pay request for the order shown on the detail screen and reports the outcome to that
 * screen's payHandler; it is meant to run on a background thread. The URL is prepayUrl plus the
 * order's bill id and type id, sent through ApiClient, and RtCode and Msg are read from the JSON
 * reply. RtCode 1 posts 1001 with Msg, any other code posts 1002 with Msg, and an empty reply or
 * JSON lacking those keys posts 1003 with no payload.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class MyOrderInfoPayRunnable implements Runnable {
    final MeMyOrderInfoAct orderInfoAct;

    MyOrderInfoPayRunnable(MeMyOrderInfoAct orderInfoAct) {
        this.orderInfoAct = orderInfoAct;
    }

    @Override
    public void run() {
        // prepayUrl must already end in a query string, because the added parameters start with
        // '&' rather than '?'.
        String url = orderInfoAct.prepayUrl + "&billid="
                + orderInfoAct.orderInfo.getBillId() + "&type_id="
                + orderInfoAct.orderInfo.getTypeId();

        String responseStr = ApiClient.sendPublicRequest(orderInfoAct.context, url);

        if (StringUtils.isNotEmpty(responseStr)) {
            try {
                JSONObject jsonObj = new JSONObject(responseStr);
                int rtCode = jsonObj.getInt("RtCode");
                String msg = jsonObj.getString("Msg");

                if (rtCode == 1) {
                    // 成功
                    Message resultMsg = new Message();
                    resultMsg.what = 1001;
                    resultMsg.obj = msg;
                    orderInfoAct.payHandler.sendMessage(resultMsg);
                } else {
                    // 失败
                    Message resultMsg = new Message();
                    resultMsg.what = 1002;
                    resultMsg.obj = msg;
                    orderInfoAct.payHandler.sendMessage(resultMsg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                orderInfoAct.payHandler.sendEmptyMessage(1003);
            }
        } else {
            orderInfoAct.payHandler.sendEmptyMessage(1003);
        }

    }
}
