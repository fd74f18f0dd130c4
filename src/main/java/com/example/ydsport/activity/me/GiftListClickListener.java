/*
 * Click listener on the shake screen that opens GiftMyGiftListAct with an empty act_id extra,
 * using the activity's activity field as the Intent context.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class GiftListClickListener implements View.OnClickListener{
	final ShakeSpaceAct activity;
	GiftListClickListener(ShakeSpaceAct activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.activity, GiftMyGiftListAct.class);
		// 活动id传空字符串
		intent.putExtra("act_id", "");
		activity.startActivity(intent);
	}
	
}
