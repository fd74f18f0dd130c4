/*
 * When the attached view is clicked, cancels the dialog that DialogUtil.getDialog returns for the
 * senior screen.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class MySeniorCancelListener implements View.OnClickListener {
    final MeMySeniorActivity seniorAct;

    MySeniorCancelListener(MeMySeniorActivity seniorAct) {
        this.seniorAct = seniorAct;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getDialog(seniorAct).cancel();
    }
}
