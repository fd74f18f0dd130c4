/*
 * Receives the sign-up list for ActionMySignActivity and parses it with Gson into signList. It
 * then calls buildSignUrl and checks matchIds and mpcIds: if either is empty it shows a toast,
 * otherwise it starts the sign request.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.ActionMySignDto;
import com.example.ydsport.utils.LogUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

class MySignListHandler2 extends Handler
{
    final ActionMySignActivity owner;

    MySignListHandler2(ActionMySignActivity actionmysignactivity)
    {
        super();
        owner = actionmysignactivity;
    }

    public void handleMessage(Message message)
    {
        String s = (String)message.obj;
        Gson gson = new Gson();
        if(s == null || s.equals(""))
        owner.loadingDialog.dismissDialog();
        else
        {
            Type type = (new MySignTypeToken(this)).getType();
            owner.signList = (List<ActionMySignDto>)gson.fromJson(s, type);
            owner.buildSignUrl();
            // Checked only after buildSignUrl() has run; either id string being empty ends the
            // flow and closes the loading dialog.
            if(owner.matchIds.equals("") || owner.mpcIds.equals("")){
                owner.loadingDialog.dismissDialog();
                Toast.makeText(owner, "无支付项目", Toast.LENGTH_LONG).show();
            }else{
                owner.startSignRequest();

            }

        }
        // Logs the raw reply on every path, including the empty one.
        LogUtils.printDebug((new StringBuilder("--------mysign -----------")).append(s).toString());
    }
}
