/*
 * Opens MeRankCleanActivity and hands it the ranking activity's cleanList.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

/**
 * 清除排行点击监听
 */
class MeRankingCleanClickListener implements View.OnClickListener {
	final MeRankingActivity activity;

	MeRankingCleanClickListener(MeRankingActivity rankingActivity) {
		this.activity = rankingActivity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity, MeRankCleanActivity.class);
		Bundle bundle = new Bundle();
		// The list is cast to Serializable, which throws ClassCastException if the list type does
		// not implement it. The receiving activity has to read this same key.
		bundle.putSerializable("clearListMeRankingDataDto", (Serializable) this.activity.cleanList);
		intent.putExtras(bundle);
		this.activity.startActivity(intent);
	}
}
