/*
 * Dispatches UI messages for ActionNiMingDisAct: code 1 ends the loader's refresh, code 1001 opens
 * a share prompt with cancel and confirm buttons, and other codes are ignored.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.DialogUtil;

class NiMingMessageHandler extends Handler
{
    final ActionNiMingDisAct owner;

    NiMingMessageHandler(ActionNiMingDisAct actionnimingdisact)
    {
        super();
        owner = actionnimingdisact;
    }

    public void handleMessage(Message message)
    {
        if(message.what == 1)
            owner.loaderHelper.onRefreshComplete();
        else if(message.what == 1001)
            DialogUtil.showConfirm(owner, "告诉你的好友", "取消", "确定", new CancelClickListener(this), new ShareClickListener(this));
    }
}
