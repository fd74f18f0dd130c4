/*
 * Opens the balance detail screen and hands it MeMoyActivity's already loaded entries as the
 * "list" extra. The entries are serialized through the Intent, so the detail screen receives a
 * copy.
 */
package com.example.ydsport.activity.me;

import java.io.Serializable;

import android.content.Intent;
import android.view.View;

/**
 * 明细：把已加载的余额变动交给 MeMyMoyDetilActivity
 */
class MoyDetailOpenListener implements View.OnClickListener {
	final MeMoyActivity activity;

	MoyDetailOpenListener(MeMoyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, MeMyMoyDetilActivity.class);
		intent.putExtra("list", (Serializable) activity.dataList);
		activity.startActivity(intent);
	}
}
