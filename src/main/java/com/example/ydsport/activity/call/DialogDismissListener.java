/*
 * Click listener for the alert that SignupResultHandler shows; it cancels the dialog DialogUtil
 * returns for that handler's ActionSignupActivity.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class DialogDismissListener implements View.OnClickListener {
    final SignupResultHandler parentHandler;

    DialogDismissListener(SignupResultHandler handler) {
    	parentHandler = handler;
	}

	public void onClick(View v) {
        DialogUtil.getDialog(parentHandler.activity).cancel();
    }
}
