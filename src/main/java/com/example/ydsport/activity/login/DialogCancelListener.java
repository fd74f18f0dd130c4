/*
 * Cancels the dialog that DialogUtil returns for the activity of the owning LoginResultHandler
 * when the attached view is clicked.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class DialogCancelListener implements View.OnClickListener {
    final LoginResultHandler owner;

    DialogCancelListener(LoginResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.getDialog(this.owner.activity).cancel();
    }
}
