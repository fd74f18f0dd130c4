/*
 * Click handler that cancels the dialog DialogUtil returns for the activity held by the given
 * ActionResponseHandler. That activity is read when the click happens.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class ChooseFriendCancelListener implements
        View.OnClickListener {
    final ActionResponseHandler owner;

    ChooseFriendCancelListener(ActionResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getDialog(owner.activity).cancel();
    }
}
