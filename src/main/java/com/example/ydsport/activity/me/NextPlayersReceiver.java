/*
 * Handles two kinds of broadcast on the promoted-players screen. The finish action closes the
 * screen. Any other intent toggles one player, found by dataListIndex (the group) and
 * gridViewPosion (the cell), and keeps selectedCombines and the count hint in step.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import com.example.ydsport.bean.MeGroupCombineDto;

/**
 * 点选晋级选手；晋级提交后关闭
 */
class NextPlayersReceiver extends BroadcastReceiver {
	final MeMatchChooseNextPlayersAct activity;

	NextPlayersReceiver(MeMatchChooseNextPlayersAct activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("ACTION_FINISH_CHOOSE_NEXT_PLAYERS_ACT".equals(intent.getAction())) {
			activity.finish();
			return;
		}
		// 点一名选手：选中/取消晋级
		MeGroupCombineDto combine = activity.groups.get(intent.getIntExtra("dataListIndex", 0)).getMeGroupCombineDtos()
				.get(intent.getIntExtra("gridViewPosion", 0));
		// Missing extras default to 0, which selects the first group's first player.
		combine.setIfChecked(!combine.isIfChecked());
		if (combine.isIfChecked()) {
			activity.selectedCombines.add(combine);
		} else {
			activity.selectedCombines.remove(combine);
		}
		activity.hintText.setText("已选" + activity.selectedCombines.size() + "人晋级");
		activity.adapter.notifyDataSetChanged();
	}
}
