/*
 * Records each tapped bracket position, from the broadcast's row and side extras, into a two-slot
 * selection on the screen and refreshes the adapter.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 淘汰赛对阵中点选的位置
 */
class KnockoutChangeReceiver extends BroadcastReceiver {
	final MeMatchKnockoutChangePlayersAct activity;

	KnockoutChangeReceiver(MeMatchKnockoutChangePlayersAct activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 先后点的两个位置（行、主/客）交换
		int row = intent.getIntExtra("row", -1);
		int side = intent.getIntExtra("side", -1);
		// A new pair starts when nothing is chosen yet or a pair is already complete. For example,
		// taps on (2,0), (5,1) and (3,0) give A=(2,0) and B=(5,1), then A=(3,0) with B cleared.
		if (activity.selectedRowA < 0 || activity.selectedRowB >= 0) {
			activity.selectedRowA = row;
			activity.selectedSideA = side;
			activity.selectedRowB = -1;
			activity.selectedSideB = -1;
		} else {
			activity.selectedRowB = row;
			activity.selectedSideB = side;
		}
		activity.adapter.notifyDataSetChanged();
	}
}
