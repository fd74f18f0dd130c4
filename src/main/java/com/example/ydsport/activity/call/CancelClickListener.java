/*
 * Cancel button of the share prompt built by NiMingMessageHandler; it closes the dialog that
 * DialogUtil holds for that handler's ActionNiMingDisAct.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class CancelClickListener implements android.view.View.OnClickListener
{
    final NiMingMessageHandler owner;

    CancelClickListener(NiMingMessageHandler nimingmessagehandler)
    {
        super();
        owner = nimingmessagehandler;
    }

    public void onClick(View view)
    {
        DialogUtil.getDialog(owner.owner).cancel();
    }
}
