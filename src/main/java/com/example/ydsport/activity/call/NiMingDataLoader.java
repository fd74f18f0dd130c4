/*
 * Requests owner.requestUrl and posts the raw reply string to the activity's dataHandler, whose
 * handleMessage then runs on that handler's thread.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class NiMingDataLoader implements Runnable
{
    final ActionNiMingDisAct owner;

    NiMingDataLoader(ActionNiMingDisAct actionnimingdisact)
    {
        super();
        owner = actionnimingdisact;
    }

    public void run()
    {
        String s = ApiClient.sendPublicRequest(owner, owner.requestUrl);
        Message message = owner.dataHandler.obtainMessage();
        message.obj = s;
        owner.dataHandler.sendMessage(message);
    }
}
