/*
 * Starts RegistrationAthleteNew2 from Neartalk with the extra is_reg_self set to 1, then cancels
 * the dialog that DialogUtil.getDialog returns for that activity.
 */
package com.example.ydsport.activity.nearby;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.login.RegistrationAthleteNew2;
import com.example.ydsport.utils.DialogUtil;

/**
	 * 自助报名选择框点击事件
	 */
	class RegisterDialogClickListener implements View.OnClickListener {

		final Neartalk mNeartalk;

		RegisterDialogClickListener(Neartalk mNeartalk) {
			this.mNeartalk = mNeartalk;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(mNeartalk,
					RegistrationAthleteNew2.class);
			intent.putExtra("is_reg_self", 1);
			mNeartalk.startActivity(intent);
			DialogUtil.getDialog(mNeartalk).cancel();
		}

	}
