/*
 * Click listener that cancels the dialog that DialogUtil.getDialog returns for the login screen.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

class LoginCancelListener implements View.OnClickListener {

	final LoginActivity login;

	LoginCancelListener(LoginActivity login) {
		this.login = login;
	}

	@Override
	public void onClick(View v) {
		DialogUtil.getDialog(login).cancel();
	}

}
