/*
 * Handles the order-detail reply for ActionMySignActivity. It closes the loading dialog, and when
 * the JSON reply has RtCode 1 it stores the Detail list and OrderDate on the activity and opens
 * ActionMoneyPayActivity with them. The order number and trade number go out as empty strings, so
 * the payment screen gets only the detail list, the item, the price and the date. A null or empty
 * reply, any other RtCode, or malformed JSON leaves the user on the current screen.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.bean.ActionDetilDto;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class MoneyPayOrderHandler extends Handler
{
    final ActionMySignActivity owner;

    MoneyPayOrderHandler( ActionMySignActivity actionmysignactivity )
    {
        super();
        owner = actionmysignactivity;
    }

    public void handleMessage(Message message)
    {
        // Dismissed up front so the loading dialog closes whatever the reply contains.
        owner.loadingDialog.dismissDialog();
        String s = (String)message.obj;
        Gson gson = new Gson();
        System.out.println((new StringBuilder("------------------request---")).append(s).toString());
        if(s == null || s.equals(""))
            owner.loadingDialog.dismissDialog();
        else{
            JSONObject jsonobject = null;
            try
            {
                jsonobject = new JSONObject(s);
                // getInt accepts a number or a numeric string; any value other than 1 skips the
                // whole navigation.
                if(jsonobject.getInt("RtCode") == 1)
                {
                    String s1 = jsonobject.getString("Detail");
                    Type type = (new MoneyPayDetilTypeToken(this)).getType();
                    // Detail is read as a JSON string and parsed again by Gson with the token's
                    // List<ActionDetilDto> type.
                    owner.detailList = (List<ActionDetilDto>)gson.fromJson(s1, type);
                    double d = jsonobject.getDouble("TotalPrice");
                    owner.orderDate = jsonobject.getString("OrderDate");
                    System.out.println((new StringBuilder("------------OrderDate---")).append(owner.orderDate).toString());
                    Intent intent = new Intent(owner, com.example.ydsport.activity.call.ActionMoneyPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("actionDetilDto", (Serializable)owner.detailList);
                    bundle.putSerializable("item", owner.actionData);
                    bundle.putString("OrderNum", "");
                    bundle.putString("TradeNo", "");
                    // The price is sent as String.valueOf(double), so a TotalPrice of 12 becomes
                    // "12.0".
                    bundle.putString("price", String.valueOf(d));
                    bundle.putString("OrderDate", owner.orderDate);
                    intent.putExtras(bundle);
                    owner.startActivity(intent);
                }

            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }
        }
    }
}
