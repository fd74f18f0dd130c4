/*
 * OK button of the connection-warning alert that NiMingDataHandler shows after a parse failure; it
 * cancels the dialog DialogUtil holds for ActionNiMingDisAct.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class ConnectWarnClickListener implements android.view.View.OnClickListener
{
    final NiMingDataHandler owner;

    ConnectWarnClickListener(NiMingDataHandler nimingdatahandler)
    {
        super();
        owner = nimingdatahandler;
    }

    public void onClick(View view)
    {
        DialogUtil.getDialog(owner.owner).cancel();
    }
}
