/*
 * Applies a price reply to ActionNiMingDisAct. On RtCode 1 it stores the detail list, the price
 * string and the order date on the activity, shows the total and sets the pay button's state. When
 * projectFlag is 1, it also opens ActionProjectDetailActivity with the price, the match, and the
 * signedNames and mySignList filled in by NiMingSignListHandler, then clears the flag. A null or
 * empty reply, another code or malformed JSON changes nothing except closing the loading dialog.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionDetilDto;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NiMingPriceHandler extends Handler
{
    final ActionNiMingDisAct owner;

    NiMingPriceHandler(ActionNiMingDisAct actionnimingdisact)
    {
        super();
        owner = actionnimingdisact;
    }

    public void handleMessage(Message message)
    {
        owner.loadingDialog.dismissDialog();
        String s = (String)message.obj;
        Gson gson = new Gson();
        System.out.println((new StringBuilder("------------------request---")).append(s).toString());
        if(s == null || s.equals(""))
        {
            owner.loadingDialog.dismissDialog();
        }else{
            JSONObject jsonobject = null;
            try
            {
                jsonobject = new JSONObject(s);
                if(jsonobject.getInt("RtCode") == 1)
                {
                    String s1 = jsonobject.getString("Detail");
                    Type type = (new NiMingPriceDetilTypeToken(this)).getType();
                    owner.detailList = (List<ActionDetilDto>)gson.fromJson(s1, type);
                    // The label shows the server's raw text, while priceStr comes from the double;
                    // a TotalPrice of 15 therefore shows as "15元" but is stored as "15.0".
                    owner.moneyView.setText((new StringBuilder(String.valueOf(jsonobject.getString("TotalPrice")))).append("元").toString());
                    double d = jsonobject.getDouble("TotalPrice");
                    // Detail is read twice: once as a string for Gson, and once as a JSONArray
                    // only to test whether it is empty.
                    JSONArray jsonarray = jsonobject.getJSONArray("Detail");
                    owner.priceStr = String.valueOf(d);
                    System.out.println((new StringBuilder("------priiiiice------")).append(owner.priceStr).toString());
                    owner.orderDate = jsonobject.getString("OrderDate");
                    System.out.println((new StringBuilder("------------OrderDate---")).append(owner.orderDate).toString());
                    // A zero total with no detail lines disables the button. A zero total with
                    // detail lines enables it as an order confirmation. Any other total enables it
                    // and leaves its text unchanged. For example, TotalPrice 0 with two detail
                    // items turns the button green with the confirm label.
                    if(d == 0.0D)
                    {
                        if(jsonarray.length() == 0)
                        {
                            owner.payButton.setEnabled(false);
                            owner.payButton.setBackgroundResource(R.drawable.graybg);
                            owner.payButton.setText("付款");
                        } else
                        {
                            owner.payButton.setEnabled(true);
                            owner.payButton.setBackgroundResource(R.drawable.greeanbg);
                            owner.payButton.setText("确认订单");
                        }
                    } else
                    {
                        owner.payButton.setEnabled(true);
                        owner.payButton.setBackgroundResource(R.drawable.greeanbg);
                    }
                    if(owner.projectFlag == 1)
                    {
                        Intent intent = new Intent(owner, com.example.ydsport.activity.call.ActionProjectDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("money", String.valueOf(d));
                        bundle.putString("pname", owner.actionData.getName());
                        bundle.putString("names", owner.signedNames);
                        bundle.putSerializable("actionDetilDto", (Serializable)owner.detailList);
                        bundle.putSerializable("item", owner.actionData);
                        bundle.putString("OrderNum", "");
                        bundle.putString("TradeNo", "");
                        bundle.putString("price", owner.priceStr);
                        bundle.putString("OrderDate", owner.orderDate);
                        bundle.putSerializable("actionMySignDto", (Serializable)owner.mySignList);
                        intent.putExtras(bundle);
                        owner.startActivity(intent);
                        // Cleared after navigating, so later price replies update the screen
                        // without opening the detail page again.
                        owner.projectFlag = 0;
                    }
                }

            }
            catch(JSONException jsonexception)
            {
                jsonexception.printStackTrace();
            }

        }
    }
}
