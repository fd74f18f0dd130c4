/*
 * Click handler for MeMainActivity that cancels whatever dialog DialogUtil.getDialog returns for
 * the activity's hostActivity; it keeps no state beyond the activity reference.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class CancelDialogListener implements View.OnClickListener {
    final MeMainActivity activity;

    CancelDialogListener(MeMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        DialogUtil.getDialog(this.activity.hostActivity).cancel();
    }
}
