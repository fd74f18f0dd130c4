/*
 * Turns the order-creation reply into navigation for ActionNiMingDisAct. On RtCode "1" it opens
 * ActionMoneyPayActivity with the parsed detail list and the item. It also passes the order
 * number, trade number, price and date, which it first stores on the activity. Any other code
 * shows the server's Msg as a toast.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.ActionDetilDto;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class NiMingOrderHandler extends Handler
{
    final ActionNiMingDisAct owner;

    NiMingOrderHandler(ActionNiMingDisAct actionnimingdisact)
    {
        super();
        owner = actionnimingdisact;
    }

    public void handleMessage(Message message)
    {
        owner.loadingDialog.dismissDialog();
        String s = (String)message.obj;
        Gson gson = new Gson();
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            // All six fields are read before RtCode is checked, so a failure reply missing any of
            // them throws JSONException and shows the fixed toast instead of Msg.
            String s1 = jsonobject.getString("RtCode");
            // OrderNum, TradeNo, TotalPrice and OrderDate stay on the activity afterward, even
            // when RtCode is not "1".
            owner.orderNum = jsonobject.getString("OrderNum");
            owner.tradeNo = jsonobject.getString("TradeNo");
            owner.priceStr = jsonobject.getString("TotalPrice");
            owner.orderDate = jsonobject.getString("OrderDate");
            String s2 = jsonobject.getString("Msg");
            String s3 = jsonobject.getString("Detail");
            Type type = (new NiMingDetilTypeToken(this)).getType();
            List<ActionDetilDto> list = (List<ActionDetilDto>)gson.fromJson(s3, type);
            // Compared as a string; a numeric 1 in the JSON also matches, because getString
            // converts it to "1".
            if(s1.equals("1"))
            {
                Intent intent = new Intent(owner, com.example.ydsport.activity.call.ActionMoneyPayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("actionDetilDto", (Serializable)list);
                bundle.putSerializable("item", owner.actionData);
                bundle.putString("OrderNum", owner.orderNum);
                bundle.putString("TradeNo", owner.tradeNo);
                bundle.putString("price", owner.priceStr);
                bundle.putString("OrderDate", owner.orderDate);
                intent.putExtras(bundle);
                owner.startActivity(intent);
            } else
            {
                Toast.makeText(owner, s2, Toast.LENGTH_LONG).show();
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            Toast.makeText(owner, "没有需支付的项目", Toast.LENGTH_LONG).show();
        }
    }
}
