/*
 * Opens MeRechargeActivity from the wallet screen with an Intent that carries no extras, so the
 * recharge screen starts with nothing preset.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

/**
 * 充值：打开 MeRechargeActivity
 */
class WalletRechargeClickListener implements View.OnClickListener {
	final MeMyMoyActivity activity;

	WalletRechargeClickListener(MeMyMoyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MeRechargeActivity.class));
	}
}
