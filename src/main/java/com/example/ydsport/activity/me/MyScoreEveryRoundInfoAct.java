/*
 * Shows each game's score of one match as a list, taking the strings from the "scores" extra that
 * MyScoreDetailAct sends. RoundInfoAdapter is given this activity rather than the list.
 */
package com.example.ydsport.activity.me;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;

/**
 * 一场比赛每局的比分
 */
public class MyScoreEveryRoundInfoAct extends YDBaseActivity {
	Context context;
	List<String> scores = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_score_list);
		context = this;
		// Without the extra, scores stays an empty list rather than null.
		if (getIntent().getStringArrayListExtra("scores") != null) {
			scores = getIntent().getStringArrayListExtra("scores");
		}
		findViewById(R.id.commonListBak).setOnClickListener(new RoundInfoFinishListener(this));
		((ListView) findViewById(R.id.listView)).setAdapter(new RoundInfoAdapter(this));
	}
}
