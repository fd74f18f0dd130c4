/*
 * Runnable that fetches a URL with ApiClient.sendPublicRequest and posts the result string to the
 * owner's handler. Its what field is set to the position passed in, so the handler can index the
 * row.
 */
package com.example.ydsport.adapter;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;

class LoadDataTask
        implements Runnable
{
    final MessageAdapter owner;
    private final String url;
    private final int what;

    LoadDataTask(MessageAdapter owner, String str, int paramInt)
    {
        this.owner = owner;
        this.url = str;
        this.what = paramInt;
    }

    public void run()
    {
        String str = ApiClient.sendPublicRequest(this.owner.context, this.url);
        Message localMessage = this.owner.handler.obtainMessage();
        localMessage.obj = str;
        localMessage.what = this.what;
        this.owner.handler.sendMessage(localMessage);
    }
}
