package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.MyOrderDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one page of orders and posts it to the handler as 1001 with the parsed DTO, or with none
 * when the reply is empty or no JSON.
 */
class MyOrderListLoadRunnable implements Runnable {
    final MeMyOrderListActivity orderListAct;

    MyOrderListLoadRunnable(MeMyOrderListActivity orderListAct) {
        this.orderListAct = orderListAct;
    }

    @Override
    public void run() {
        // 请求地址
        String reqUrl = orderListAct.requestUrl + orderListAct.pageIndex;

        // 返回结果
        String result = ApiClient.sendPublicRequest(orderListAct.context, reqUrl);
        LogUtils.printDebug(result);
        // 解析json
        if (StringUtils.isNotEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                MyOrderDto orderDto = new MyOrderDto();
                orderDto = new MyOrderDto(jsonObject);
                Message msg = new Message();
                msg.what = 1001;
                msg.obj = orderDto;
                orderListAct.handler.sendMessage(msg);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // no page: the handler's null branch ends the refresh
        orderListAct.handler.sendEmptyMessage(1001);
    }
}
