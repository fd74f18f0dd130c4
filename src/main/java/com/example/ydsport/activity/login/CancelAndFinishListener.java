/*
 * Click handler for the photo screen that cancels the dialog DialogUtil holds for it and then
 * closes the screen.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class CancelAndFinishListener implements View.OnClickListener {
    final RectPhoto owner;
    CancelAndFinishListener(RectPhoto owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.getDialog(owner).cancel();
        owner.finish();
    }
}
