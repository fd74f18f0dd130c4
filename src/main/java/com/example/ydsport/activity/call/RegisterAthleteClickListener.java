/*
 * Dialog button that opens RegistraGetCameraPhotoActNew with is_reg_self set to 1, then closes
 * DialogUtil's dialog for ActionDisActivity.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.login.RegistraGetCameraPhotoActNew;
import com.example.ydsport.utils.DialogUtil;

class RegisterAthleteClickListener implements View.OnClickListener
{
	final ActionDisActivity activity;

	RegisterAthleteClickListener(ActionDisActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(activity, RegistraGetCameraPhotoActNew.class);
		intent.putExtra("is_reg_self", 1);
		activity.startActivity(intent);
		DialogUtil.getDialog(activity).cancel();
	}

}
