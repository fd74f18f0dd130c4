/*
 * Shows the user's overall record and one row per sport. onCreate binds ScoreStaticAdapter and
 * starts MyScoreTotalLoadRunnable behind the loading dialog. Tapping a row opens
 * MeMyScoreSingleAct for that sport. refreshHeader writes the summary line from totalDto, resets
 * progress to 0 and starts MyScoreTotalProgressRunnable.
 */
package com.example.ydsport.activity.me;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.adapter.ScoreStaticAdapter;
import com.example.ydsport.bean.MeMyScoreTotalDto;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.RoundProgressBar;

/**
 * 我的成绩总计：场数、胜负、胜率，以及各运动项目的统计
 */
public class MeMyScoreTotalAct extends YDBaseActivity {
	Context context;
	String requestUrl;
	Handler handler = new MyScoreTotalHandler(this);
	Dialog loadingDialog;
	MeMyScoreTotalDto totalDto = new MeMyScoreTotalDto();
	ScoreStaticAdapter adapter;
	int progress;
	RoundProgressBar progressBar;
	private TextView totalText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me2_score_total);
		context = this;
		findViewById(R.id.commonListBak).setOnClickListener(new MyScoreTotalCloseListener(this));
		totalText = (TextView) findViewById(R.id.tv_total);
		progressBar = (RoundProgressBar) findViewById(R.id.pb_win_rate);
		ListView listView = (ListView) findViewById(R.id.listView);
		adapter = new ScoreStaticAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(context, MeMyScoreSingleAct.class);
				// position is used directly as an index into totalDto's item list, so the
				// adapter's rows must follow that list's order.
				intent.putExtra("sportItem", totalDto.getMeMyScoreStaticItemDtos().get(position));
				startActivity(intent);
			}
		});
		loadingDialog = new RollProgressDialog(this);
		loadingDialog.show();
		new Thread(new MyScoreTotalLoadRunnable(this)).start();
	}

	void refreshHeader() {
		// Example: total 10, wins 7, losses 3 and win rate 70 give "共10场  胜7  负3  胜率70%".
		totalText.setText("共" + totalDto.getTotal() + "场  胜" + totalDto.getWinCount() + "  负" + totalDto.getLoseCount()
				+ "  胜率" + totalDto.getWinRate() + "%");
		// Reset before the progress thread starts, so each refresh counts up again from zero.
		progress = 0;
		new Thread(new MyScoreTotalProgressRunnable(this)).start();
	}
}
