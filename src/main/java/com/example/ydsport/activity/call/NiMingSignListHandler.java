/*
 * Parses the sign-up list for ActionNiMingDisAct, counting entries and joining their names, then
 * carries on with whatever step pendingAction asks for. Code 2 opens ActionMySignActivity with the
 * list and the price data held on the activity. Code 1 prepares and requests an order. Any other
 * value only updates the count label.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.bean.ActionMySignDto;
import com.example.ydsport.utils.LogUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

class NiMingSignListHandler extends Handler
{
    final ActionNiMingDisAct owner;

    NiMingSignListHandler(ActionNiMingDisAct actionnimingdisact)
    {
        super();
        owner = actionnimingdisact;
    }

    public void handleMessage(Message message)
    {
        String s = (String)message.obj;
        Gson gson = new Gson();
        if(s == null || s.equals(""))
            owner.loadingDialog.dismissDialog();
        else
        {
            Type type = (new NiMingSignTypeToken(this)).getType();
            owner.mySignList = (List<ActionMySignDto>)gson.fromJson(s, type);
            // Reset here because names are appended below; without the reset, each reply would add
            // to the names from the previous one.
            owner.signedNames = "";
            int i = 0;
            int j = 0;
            // The loop runs j over every entry and exits through the break once j reaches the
            // size, so an empty list still reaches the dispatch, with a count of 0.
            do
            {
                if(j >= owner.mySignList.size())
                {
                    owner.signedCountText.setText((new StringBuilder("\u5DF2\u62A5\u540D")).append(i).append("\u9879").toString());
                    if(owner.pendingAction == 2)
                    {
                        owner.loadingDialog.dismissDialog();
                        Intent intent = new Intent(owner, com.example.ydsport.activity.call.ActionMySignActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("actionMySignDto", (Serializable)owner.mySignList);
                        bundle.putSerializable("ActionDataDto", owner.actionData);
                        bundle.putSerializable("actionDetilDto", (Serializable)owner.detailList);
                        bundle.putString("OrderNum", "");
                        bundle.putString("TradeNo", "");
                        bundle.putString("price", owner.priceStr);
                        bundle.putString("OrderDate", owner.orderDate);
                        System.out.println((new StringBuilder("-------------ppppppppppp----")).append(owner.priceStr).toString());
                        intent.putExtras(bundle);
                        owner.startActivity(intent);
                    } else
                    if(owner.pendingAction == 1)
                    {
                        // NiMingDataHandler sets pendingAction to 1 after the item list loads, so
                        // this path goes straight on to preparing and requesting the order.
                        owner.prepareOrder();
                        owner.requestOrder();
                    }
                    break;
                }
                // Entries with EnrollStatusId "4" are left out of both the count and the names;
                // for statuses 1, 4, 2 named A, B, C, this gives i = 2 and signedNames "A,C," with
                // a trailing comma.
                if(!((ActionMySignDto)owner.mySignList.get(j)).getEnrollStatusId().equals("4"))
                {
                    i++;
                    ActionNiMingDisAct actionnimingdisact = owner;
                    actionnimingdisact.signedNames = (new StringBuilder(String.valueOf(actionnimingdisact.signedNames))).append(((ActionMySignDto)owner.mySignList.get(j)).getMGEName()).append(",").toString();
                }
                j++;
            } while(true);
        }
        LogUtils.printDebug((new StringBuilder("--------mysign -----------")).append(s).toString());
    }
}
