/*
 * Click handler for the two schedule tabs, chosen by step. Step 2 switches the activity to round
 * display from round 1 and broadcasts the finish action, which closes a promoted-players screen if
 * one is listening. Any other step sets the global phaseStep to 1, styles tab one as selected and
 * tab two as plain, shows page 0 and broadcasts "app".
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.R;
import com.example.ydsport.utils.Application_ttd;

/**
 * 赛程的两个标签：小组赛页（phase_step=1），淘汰赛页（与选完晋级选手后相同，从第1轮起）
 */
class ScoreTabClickListener implements View.OnClickListener {
	final MeMyActionScoreActivity activity;
	private final int step;

	ScoreTabClickListener(MeMyActionScoreActivity activity, int step) {
		this.activity = activity;
		this.step = step;
	}

	@Override
	public void onClick(View v) {
		if (step == 2) {
			activity.showRounds = true;
			activity.roundNum = 1;
			activity.sendBroadcast(new Intent("ACTION_FINISH_CHOOSE_NEXT_PLAYERS_ACT"));
			return;
		}
		Application_ttd.getInstance().phaseStep = 1;
		activity.tabTwoLayout.setBackgroundResource(R.color.transparent);
		activity.tabTwoText.setTextColor(activity.getResources().getColor(R.color.white));
		activity.tabOneLayout.setBackgroundResource(R.drawable.loginbackground);
		activity.tabOneText.setTextColor(activity.getResources().getColor(R.color.color_333333));
		activity.viewPager.setCurrentItem(0);
		activity.sendBroadcast(new Intent("app"));
	}
}
