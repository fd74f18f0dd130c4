/*
 * Records the result of a home-versus-away match of up to three games and submits it to the
 * server. initViews binds the views, reads the schedule id, the two team names and any earlier
 * score string from the intent, and fills in the six game fields from that string. The qiqu labels
 * get listeners built with this activity. On confirm, onClick walks the three game rows in order
 * and builds a comma-separated list of "left:right|status" entries. Along the way it counts game
 * wins into homeWins and awayWins and decides whichWin and statusId. It then picks the amateur or
 * professional endpoint from Application_ttd.matchType and sends the request on a background
 * thread.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.CipherUtils;

import java.net.URLEncoder;

public class MeActionInScore extends YDBaseActivity implements View.OnClickListener {

	private TextView sureButton;
	private TextView nameText;
	
	EditText firstLeftEdit;
	EditText firstRightEdit;
	EditText secondLeftEdit;
	EditText secondRightEdit;
	EditText thirdLeftEdit;
	EditText thirdRightEdit;
	
	/**
	 * Read from the intent key "id" and sent as schedu_id.
	 */
	private int scheduleId;
	private String homeName;
	private String awayName;
	
	/**
	 * Game wins counted across confirm presses; the left field counts as home because homeWins
	 * rises when the left score is higher.
	 */
	private int homeWins;
	private int awayWins;
	/**
	 * Status of the last game processed: 3 when only the left side contains the forfeit marker 弃权,
	 * 4 when only the right does, 5 when both do, and 99 for a game with two plain scores.
	 */
	private int statusId;

	TextView qiqu3Text;
	TextView qiqu2Text;
	TextView qiqu1Text;
	TextView qiqu4Text;
	TextView qiqu5Text;
	TextView qiqu6Text;
	
	private LinearLayout row1Layout;
	private LinearLayout row2Layout;
	private LinearLayout row3Layout;
	
	/**
	 * Defaults to empty so the prefill check is skipped when no bundle is present.
	 */
	private String scoreText = "";
	
	/**
	 * 1 means the home side wins, 2 the away side, and 0 a tie in the final tally; it starts at 1.
	 */
	private int whichWin = 1;
	
	public void initViews() {
		
		row1Layout = (LinearLayout) findViewById(R.id.lll1);
		row2Layout = (LinearLayout) findViewById(R.id.lll2);
		row3Layout = (LinearLayout) findViewById(R.id.lll3);
		
		qiqu3Text = (TextView) findViewById(R.id.qiqu3);
		qiqu2Text = (TextView) findViewById(R.id.qiqu2);
		qiqu1Text = (TextView) findViewById(R.id.qiqu1);
		qiqu4Text = (TextView) findViewById(R.id.qiqu4);
		qiqu5Text = (TextView) findViewById(R.id.qiqu5);
		qiqu6Text = (TextView) findViewById(R.id.qiqu6);
		
		nameText = (TextView) findViewById(R.id.tv_name);
		
		firstLeftEdit = (EditText) findViewById(R.id.et_first_left);
		secondLeftEdit = (EditText) findViewById(R.id.et_second_left);
		secondRightEdit = (EditText) findViewById(R.id.et_second_right);
		firstRightEdit = (EditText) findViewById(R.id.et_first_right);
		thirdLeftEdit = (EditText) findViewById(R.id.et_third_left);
		thirdRightEdit = (EditText) findViewById(R.id.et_third_right);
		
		
		qiqu1Text.setOnClickListener(new ToggleFirstFieldListener(this));
		qiqu4Text.setOnClickListener(new ToggleFourthFieldListener(this));
		qiqu2Text.setOnClickListener(new ToggleSecondFieldListener(this));
		qiqu5Text.setOnClickListener(new ToggleThirdFieldListener(this));
		qiqu3Text.setOnClickListener(new AbstainClickListener(this));
		qiqu6Text.setOnClickListener(new AbstainToggleListener(this));
		
		
		sureButton = (TextView) findViewById(R.id.tv_sure);
		sureButton.setOnClickListener(this);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// When a bundle is present it must carry both names, since they are compared with equals
		// right away.
		if (bundle != null) {
			//主客队赛程计分
			scheduleId = bundle.getInt("id");
			homeName = bundle.getString("HomeCombineName");
			awayName = bundle.getString("AwayCombineName");
			// A team named with the bye marker 轮空 loses to the other side. The away check comes
			// second, so if both names are 轮空, whichWin ends at 1.
			if (homeName.equals("轮空")) {
				whichWin = 2;
			}
			if (awayName.equals("轮空")) {
				whichWin = 1;
			}
			// When the bundle lacks "str", scoreText becomes null and the equals check below
			// fails.
			scoreText = bundle.getString("str");
		}
		
		if (!scoreText.equals("")) {
			// The stored score is games separated by '/' and each game as left:right. For example,
			// "21:15/18:21" fills the first two rows. Each part must contain ':', and any parts
			// beyond the third are ignored.
			String[] arr1 = scoreText.split("/");
			if (arr1.length == 1) {
				String[] arr2 = arr1[0].split(":");
				firstLeftEdit.setText(arr2[0]);
				firstRightEdit.setText(arr2[1]);
			}else if (arr1.length == 2) {
				String[] arr2 = arr1[0].split(":");
				firstLeftEdit.setText(arr2[0]);
				firstRightEdit.setText(arr2[1]);
				
				String[] arr3 = arr1[1].split(":");
				secondLeftEdit.setText(arr3[0]);
				secondRightEdit.setText(arr3[1]);
			}else if (arr1.length == 3) {
				String[] arr2 = arr1[0].split(":");
				firstLeftEdit.setText(arr2[0]);
				firstRightEdit.setText(arr2[1]);
				
				String[] arr3 = arr1[1].split(":");
				secondLeftEdit.setText(arr3[0]);
				secondRightEdit.setText(arr3[1]);
				
				String[] arr4 = arr1[2].split(":");
				thirdLeftEdit.setText(arr4[0]);
				thirdRightEdit.setText(arr4[1]);
			}
		}
		
		nameText.setText(homeName + " VS " + awayName);
	}
	
	/**
	 * 提交分数
	 * @param destinationUrl 提交地址
	 */
	public void submitScore(final String destinationUrl) {			
		new Thread(new ScoreLoaderTask(this, destinationUrl)).start();
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inscore);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_sure:
			// The button is disabled to block a second press while this one is handled; in this
			// method it is enabled again only in the catch block.
			sureButton.setClickable(false);
			// These snapshots let the catch block undo increments made before a parse failure.
			int savedHomeWins = homeWins;
			int savedAwayWins = awayWins;
			try {
			String str = "";
			if (!firstLeftEdit.getText().toString().equals("") && !firstRightEdit.getText().toString().equals("") ) {
				if (firstLeftEdit.getText().toString().contains("弃权") && !firstRightEdit.getText().toString().contains("弃权") ) {
					// For a forfeit field, only the text before its first '-' is sent. The entry
					// gets status 3 and the away side is the winner.
					str +=firstLeftEdit.getText().toString().split("-")[0] + ":" + firstRightEdit.getText().toString() + "|" + 3+",";
					whichWin=2;
					statusId = 3;
					// A forfeit ends the match, so the later rows are cleared. Their checks below
					// then see empty fields and append nothing.
					secondLeftEdit.setText("");
					secondRightEdit.setText("");
					thirdLeftEdit.setText("");
					thirdRightEdit.setText("");
				} else if (!firstLeftEdit.getText().toString().contains("弃权") && firstRightEdit.getText().toString().contains("弃权")) {
					str +=firstLeftEdit.getText().toString() + ":" + firstRightEdit.getText().toString().split("-")[0] + "|" + 4+",";
					whichWin = 1;
					statusId = 4;
					secondLeftEdit.setText("");
					secondRightEdit.setText("");
					thirdLeftEdit.setText("");
					thirdRightEdit.setText("");
				} else if (firstLeftEdit.getText().toString().contains("弃权") && firstRightEdit.getText().toString().contains("弃权")) {
					str +=firstLeftEdit.getText().toString().split("-")[0] + ":" + firstRightEdit.getText().toString().split("-")[0] + "|" + 5+",";
					statusId = 5;
					secondLeftEdit.setText("");
					secondRightEdit.setText("");
					thirdLeftEdit.setText("");
					thirdRightEdit.setText("");
				}else if (!firstLeftEdit.getText().toString().contains("弃权") && !firstRightEdit.getText().toString().contains("弃权")) {
					// statusId is overwritten game by game, so after the third row it reflects the
					// last filled game. Example: games 21:15, 15:21 and 21:10 give
					// "21:15|99,15:21|99,21:10|99," with homeWins 2 and awayWins 1.
					statusId = 99;
					str +=firstLeftEdit.getText().toString() + ":" + firstRightEdit.getText().toString() + "|" + 99+",";
					// Both fields must hold plain integers here, or the press is rejected. An equal
					// score counts toward awayWins.
					if (Integer.parseInt(firstLeftEdit.getText().toString()) > Integer.parseInt(firstRightEdit.getText().toString())) {
						homeWins++;
					}else{
						awayWins++;
					}
				}	
			}else if (firstLeftEdit.getText().toString().contains("弃权") && firstRightEdit.getText().toString().equals("")) {
				str +=firstLeftEdit.getText().toString().split("-")[0] + ":" + "0"+ "|" + 3+",";
				whichWin=2;
				statusId = 3;
				secondLeftEdit.setText("");
				secondRightEdit.setText("");
				thirdLeftEdit.setText("");
				thirdRightEdit.setText("");
			}else if (firstRightEdit.getText().toString().contains("弃权") && firstLeftEdit.getText().toString().equals("")) {
				str +="0"  + ":" + firstRightEdit.getText().toString().split("-")[0] + "|" + 4+",";
				whichWin = 1;
				statusId = 4;
				secondLeftEdit.setText("");
				secondRightEdit.setText("");
				thirdLeftEdit.setText("");
				thirdRightEdit.setText("");
			}
			
			
			// The second row follows the same rules as the first, but clearing only touches the
			// third row.
			if (!secondLeftEdit.getText().toString().equals("") && !secondRightEdit.getText().toString().equals("") ) {
				if (secondLeftEdit.getText().toString().contains("弃权") && !secondRightEdit.getText().toString().contains("弃权") ) {
					str +=secondLeftEdit.getText().toString().split("-")[0] + ":" + secondRightEdit.getText().toString() + "|" + 3+",";
					whichWin = 2;
					statusId = 3;
					thirdLeftEdit.setText("");
					thirdRightEdit.setText("");
				} else if (!secondLeftEdit.getText().toString().contains("弃权") && secondRightEdit.getText().toString().contains("弃权")) {
					str +=secondLeftEdit.getText().toString() + ":" + secondRightEdit.getText().toString().split("-")[0] + "|" + 4+",";
					whichWin = 1;
					statusId = 4;
					thirdLeftEdit.setText("");
					thirdRightEdit.setText("");
				} else if (secondLeftEdit.getText().toString().contains("弃权") && secondRightEdit.getText().toString().contains("弃权")) {
					str +=secondLeftEdit.getText().toString().split("-")[0] + ":" + secondRightEdit.getText().toString().split("-")[0] + "|" + 5+",";
					statusId = 5;
					thirdLeftEdit.setText("");
					thirdRightEdit.setText("");
				} else if (!secondLeftEdit.getText().toString().contains("弃权") && !secondRightEdit.getText().toString().contains("弃权")) {
					statusId = 99;
					str +=secondLeftEdit.getText().toString() + ":" + secondRightEdit.getText().toString() + "|" + 99+",";
					if (Integer.parseInt(secondLeftEdit.getText().toString()) > Integer.parseInt(secondRightEdit.getText().toString())) {
						homeWins++;
					}else{
						awayWins++;
					}
				}
			}else if (secondLeftEdit.getText().toString().contains("弃权") && secondRightEdit.getText().toString().equals("") ) {
				str +=secondLeftEdit.getText().toString().split("-")[0] + ":" + "0"+ "|" + 3+",";
				whichWin=2;
				statusId = 3;
				thirdLeftEdit.setText("");
				thirdRightEdit.setText("");
			} else if (secondRightEdit.getText().toString().contains("弃权") && secondLeftEdit.getText().toString().equals("")) {
				str +="0"  + ":" + secondRightEdit.getText().toString().split("-")[0] + "|" + 4+",";
				whichWin = 1;
				statusId = 4;
				thirdLeftEdit.setText("");
				thirdRightEdit.setText("");
			}
			
			
			// The third row has no later rows to clear; otherwise its branches match the earlier
			// rows.
			if (!thirdLeftEdit.getText().toString().equals("") && !thirdRightEdit.getText().toString().equals("")) {
				if ( thirdLeftEdit.getText().toString().contains("弃权") && !thirdRightEdit.getText().toString().contains("弃权")) {
					str +=thirdLeftEdit.getText().toString().split("-")[0] + ":" + thirdRightEdit.getText().toString() + "|" + 3+",";
					whichWin = 2;
					statusId = 3;
				} else if (!thirdLeftEdit.getText().toString().contains("弃权") && thirdRightEdit.getText().toString().contains("弃权")) {
					str +=thirdLeftEdit.getText().toString() + ":" + thirdRightEdit.getText().toString().split("-")[0] + "|" + 4+",";
					whichWin = 1;
					statusId = 4;
				} else if (thirdLeftEdit.getText().toString().contains("弃权") && thirdRightEdit.getText().toString().contains("弃权")) {
					str +=thirdLeftEdit.getText().toString().split("-")[0] + ":" + thirdRightEdit.getText().toString().split("-")[0] + "|" + 5+",";
					statusId = 5;
				} else if (!thirdLeftEdit.getText().toString().contains("弃权") && !thirdRightEdit.getText().toString().contains("弃权")) {
					statusId = 99;
					str +=thirdLeftEdit.getText().toString() + ":" + thirdRightEdit.getText().toString() + "|" + 99+",";
					if (Integer.parseInt(thirdLeftEdit.getText().toString()) > Integer.parseInt(thirdRightEdit.getText().toString())) {
						homeWins++;
					}else {
						awayWins++;
					}
				}
			}else if (thirdLeftEdit.getText().toString().contains("弃权") && thirdRightEdit.getText().toString().equals("")) {
				str +=thirdLeftEdit.getText().toString().split("-")[0] + ":" + "0"+ "|" + 3+",";
				whichWin=2;
				statusId = 3;
			}else if (thirdRightEdit.getText().toString().contains("弃权") && thirdLeftEdit.getText().toString().equals("")) {
				str +="0"  + ":" + thirdRightEdit.getText().toString().split("-")[0] + "|" + 4+",";
				whichWin = 1;
				statusId = 4;
			}
			
			
			// The win tally only decides the result for matches without a bye whose last game was
			// played normally. After forfeits, whichWin keeps the value set by the forfeit branch;
			// when both sides forfeit, it keeps whatever value it already had.
			if (!homeName.equals("轮空")&& !awayName.equals("轮空")) {
				if (statusId == 99) {
					if (homeWins > awayWins) {
						whichWin = 1;
					}else if (homeWins < awayWins) {
						whichWin = 2;
					}else {
						whichWin = 0;
					}
				}
			}
			
			System.out.println("-------str-------------" + str);
			String destinationUrl;
			
			// A matchType of 0 selects the MatchLite endpoint and any other value selects
			// Professional. Both receive the same four parameters.
			if (Application_ttd.getInstance().matchType == 0) {//业余模式
				// The score string passes through CipherUtils.trimTrailingComma and is then
				// URL-encoded, so ':', '|' and ',' are escaped in the query.
				destinationUrl = AppConfig.baseUrl + "/Match/MatchLite.ashx?m=12"
						+ "&schedu_id=" + scheduleId + "&which_win="
						+ whichWin + "&status_id="+statusId+ "&meeting_score="
						+ URLEncoder.encode(CipherUtils.trimTrailingComma(str));//主客队赛程计分（业余版）
			}else {//专业模式
				destinationUrl =  AppConfig.baseUrl + "/Match/Professional.ashx?m=12"
						+ "&schedu_id=" + scheduleId + "&which_win="
						+ whichWin + "&status_id="+statusId+ "&meeting_score="
						+ URLEncoder.encode(CipherUtils.trimTrailingComma(str));
			}
								
			// Only reached when every plain score parsed; the request then runs on its own thread.
			submitScore(destinationUrl);
			} catch (NumberFormatException e) {
				// On a non-numeric score the win counts are rolled back and the button is enabled
				// again, so the user can correct the entry and press again.
				homeWins = savedHomeWins;
				awayWins = savedAwayWins;
				sureButton.setClickable(true);
				Toast.makeText(this, "请输入正确的比分", Toast.LENGTH_SHORT).show();
			}
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Created when the instance is constructed, before onCreate runs.
	 */
	Handler handler = new MeActionHandler(this); 

	

}
