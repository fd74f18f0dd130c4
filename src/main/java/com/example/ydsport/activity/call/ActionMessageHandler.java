/*
 * Ends the pull-to-refresh animation on ActionActivity's list when it receives message code 1;
 * every other message code is ignored.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;

class ActionMessageHandler extends Handler
{
    final ActionActivity owner;

    ActionMessageHandler(ActionActivity actionactivity)
    {
        super();
        owner = actionactivity;
    }

    public void handleMessage(Message message)
    {
        if(message.what == 1)
            owner.pullListView.onRefreshComplete();
    }
}
