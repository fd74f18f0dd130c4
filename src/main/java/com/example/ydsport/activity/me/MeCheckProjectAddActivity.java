/*
 * Collects counts for the three counted item types and check states for the two optional ones,
 * then expands them into one GameCheckDto per entry when OK is tapped. The plus, minus and
 * checkbox listeners change the counts and flags held in this activity's fields.
 */
package com.example.ydsport.activity.me;

import java.io.Serializable;
import java.util.ArrayList;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.GameCheckDto;

/**
 * 添加比赛项目：男单、女单、男双各若干（至少 1 个），女双、混双可勾选；确定后以 501 返回项目列表
 */
public class MeCheckProjectAddActivity extends YDBaseActivity {
	ImageView checkboxV, checkboxW;
	View checkmarkV, checkmarkW;
	boolean checkedV = true, checkedW = true;// true 为未勾选
	/**
	 * Number of entries added for women's doubles and mixed doubles when their box is checked.
	 */
	int pointsV = 1, pointsW = 1;
	/**
	 * Counts for men's singles (Y), women's singles (Z) and men's doubles (A), matching the button
	 * and text ids wired in onCreate.
	 */
	int countA = 1, countY = 1, countZ = 1;
	/**
	 * Starts at 3, the sum of the three default counts of 1, while both optional boxes are
	 * unchecked.
	 */
	int selectedTotal = 3;
	TextView countAView, countYView, countZView, selectedView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_check_project_add);
		findViewById(R.id.commonListBak).setOnClickListener(new AddProjectNoopClickListener(this));
		countYView = (TextView) findViewById(R.id.tv_count_y);
		countZView = (TextView) findViewById(R.id.tv_count_z);
		countAView = (TextView) findViewById(R.id.tv_count_a);
		selectedView = (TextView) findViewById(R.id.tv_selected);
		checkboxV = (ImageView) findViewById(R.id.iv_check_v);
		checkboxW = (ImageView) findViewById(R.id.iv_check_w);
		checkmarkV = findViewById(R.id.tv_mark_v);
		checkmarkW = findViewById(R.id.tv_mark_w);
		findViewById(R.id.bt_y_minus).setOnClickListener(new CountDecrementYClickListener(this));
		findViewById(R.id.bt_y_plus).setOnClickListener(new CountIncrementYClickListener(this));
		findViewById(R.id.bt_z_minus).setOnClickListener(new CountDecrementZClickListener(this));
		findViewById(R.id.bt_z_plus).setOnClickListener(new CountIncrementZClickListener(this));
		findViewById(R.id.bt_a_minus).setOnClickListener(new CountDecrementAClickListener(this));
		findViewById(R.id.bt_a_plus).setOnClickListener(new CountIncrementAClickListener(this));
		checkboxV.setOnClickListener(new CheckboxToggleVClickListener(this));
		checkboxW.setOnClickListener(new CheckboxToggleWClickListener(this));
		findViewById(R.id.bt_add_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ArrayList<GameCheckDto> games = new ArrayList<GameCheckDto>();
				add(games, "男子单打", countY);
				add(games, "女子单打", countZ);
				add(games, "男子双打", countA);
				// Example: countY 2, countZ 1 and countA 1, with V checked, pointsV 1 and W
				// unchecked, give 2+1+1+1+0 = 5 entries.
				add(games, "女子双打", checkedV ? 0 : pointsV);
				add(games, "混合双打", checkedW ? 0 : pointsW);
				Intent intent = new Intent();
				intent.putExtra("key", (Serializable) games);
				setResult(501, intent);
				finish();
			}
		});
	}

	/**
	 * Appends count entries whose style and name are both the item type; a count of 0 or less adds
	 * nothing.
	 */
	private static void add(ArrayList<GameCheckDto> games, String style, int count) {
		for (int i = 0; i < count; i++) {
			GameCheckDto game = new GameCheckDto();
			game.setGamestyle(style);
			game.setGamename(style);
			games.add(game);
		}
	}
}
