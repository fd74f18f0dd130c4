/*
 * Cancel button handler: cancels the dialog that DialogUtil.getDialog returns for the single-item
 * screen.
 */
package com.example.ydsport.activity.cf;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class CancelClickListener implements View.OnClickListener {
   final  CFSingleActivity activity;

    CancelClickListener(final CFSingleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        DialogUtil.getDialog(activity).cancel();
    }
}
