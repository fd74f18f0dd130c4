/*
 * Lets a user enter scores for up to three games of one scheduled match, encode them with forfeit
 * and result codes, and send them in a single request URL. initViews reads the schedule id,
 * meeting id, player ids and side names from the launching Intent, and wires a forfeit button for
 * each row and a focus listener for each of the six score fields. Pressing the confirm view makes
 * onClick walk the rows from top to bottom, setting the shared winner and status fields as it
 * goes, and then build the URL. submitScore runs the request on a new thread, and uiHandler is a
 * ScoreResponseHandler bound to this activity.
 */
package com.example.ydsport.activity.me;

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

public class MeActionTeamInScore extends YDBaseActivity implements View.OnClickListener {

	private TextView nameView;
	EditText firstLeft, firstRight, secondLeft, secondRight, thirdLeft, thirdRight;
	TextView sureButton;

	private int scheduleId, meetingId;
	private String homeName, awayName;
	TextView thirdButton, secondButton, firstButton; // 弃权按钮
	int spareCount;

	LinearLayout firstRow, secondRow, thirdRow;
	/**
	 * Expected as games separated by '/', each written as 'left:right'; while it is empty,
	 * initViews leaves the score fields untouched.
	 */
	private String scoreSpec = "";
	private String awayId = ""; //客队id
	private String homeId = ""; //主队id
	private int status;
	public void initViews() {
		firstRow = (LinearLayout) findViewById(R.id.lll1);
		secondRow = (LinearLayout) findViewById(R.id.lll2);
		thirdRow = (LinearLayout) findViewById(R.id.lll3);
		thirdButton = (TextView) findViewById(R.id.qiqu3);
		secondButton = (TextView) findViewById(R.id.qiqu2);
		firstButton = (TextView) findViewById(R.id.qiqu1);

		nameView = (TextView) findViewById(R.id.tv_name);

		firstLeft = (EditText) findViewById(R.id.et_first_left);
		secondLeft = (EditText) findViewById(R.id.et_second_left);
		secondRight = (EditText) findViewById(R.id.et_second_right);
		firstRight = (EditText) findViewById(R.id.et_first_right);
		thirdLeft = (EditText) findViewById(R.id.et_third_left);
		thirdRight = (EditText) findViewById(R.id.et_third_right);

		// Each of these listeners is a separate instance constructed with this activity, one per
		// forfeit button and one per score field.
		firstButton.setOnClickListener(new AbandonToggleFirstTwoListener(this));
		secondButton.setOnClickListener(new AbandonToggleThirdFourListener(this));
		thirdButton.setOnClickListener(new AbandonToggleFifthSixListener(this));
		firstLeft.setOnFocusChangeListener(new FocusFirstFieldListener(this));

		firstRight.setOnFocusChangeListener(new FocusSecondFieldListener(this));
		secondLeft.setOnFocusChangeListener(new FocusThirdFieldListener(this));
		secondRight.setOnFocusChangeListener(new FocusFourthFieldListener(this));
		thirdLeft.setOnFocusChangeListener(new FocusFifthFieldListener(this));
		thirdRight.setOnFocusChangeListener(new ScoreFocusMode6Listener(this));
		sureButton = (TextView) findViewById(R.id.tv_sure);
		sureButton.setOnClickListener(this);

		Bundle bd = getIntent().getExtras();

		// Without extras, scheduleId and meetingId stay 0 and the player ids stay empty strings.
		if (bd != null) {
			scheduleId = bd.getInt("id");
			awayId = bd.getString("awayId");
			homeId = bd.getString("homeId");
			homeName = bd.getString("homename");
			awayName = bd.getString("awayname");
			meetingId = bd.getInt("Meeting_id");
			System.out.println("------------awayId------"+awayId+"------homeId-------"+homeId);
		}

		// A spec with one, two or three games fills that many rows in order, so "6:3/4:6" sets
		// rows 1 and 2; any other count fills no fields.
		if (!scoreSpec.equals("")) {
			String scoreList[] = scoreSpec.split("/");
				
			Toast.makeText(MeActionTeamInScore.this, scoreList.length+"", Toast.LENGTH_LONG).show();
			if(scoreList.length == 1){
				String firstScoreList[] = scoreList[0].split(":"); 
				firstLeft.setText(firstScoreList[0]);
				firstRight.setText(firstScoreList[1]);
			} else if(scoreList.length == 2){
				String firstScoreList[] = scoreList[0].split(":"); 
				firstLeft.setText(firstScoreList[0]);
				firstRight.setText(firstScoreList[1]);
				String secondScoreList[] = scoreList[1].split(":"); 
				secondLeft.setText(secondScoreList[0]);
				secondRight.setText(secondScoreList[1]);
			} else if(scoreList.length == 3){
				String firstScoreList[] = scoreList[0].split(":"); 
				firstLeft.setText(firstScoreList[0]);
				firstRight.setText(firstScoreList[1]);
				String secondScoreList[] = scoreList[1].split(":"); 
				secondLeft.setText(secondScoreList[0]);
				secondRight.setText(secondScoreList[1]);
				String thirdScoreList[] = scoreList[2].split(":"); 
				thirdLeft.setText(thirdScoreList[0]);
				thirdRight.setText(thirdScoreList[1]);
			}
		}
		// Commas in either name are shown as '&', so "A,B" appears as "A&B" in the "home VS away"
		// title.
		if (homeName.contains(",")) {
			homeName = homeName.replaceAll(",", "&");
		}
		if (awayName.contains(",")) {
			awayName = awayName.replaceAll(",", "&");
		}
		nameView.setText(homeName + " VS " + awayName);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.inscoreteam);
		initViews();
	}

	/**
	 * leftWins and rightWins count the played games each side won in the current press; winner
	 * uses 1 for the left side, 2 for the right and 0 for a tie, and starts at 1.
	 */
	private int leftWins, rightWins, winner = 1;

	/**
	 * Hands the finished URL to UrlFetchRunnable on a fresh thread, so onClick returns without
	 * waiting for the request.
	 */
	public void submitScore(final String str) {

		new Thread(new UrlFetchRunnable(this,str)).start();
	}

	Handler uiHandler = new ScoreResponseHandler(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.tv_sure:
			// Disabled to block a second submission while this one is built; this method makes it
			// clickable again only when a score fails to parse.
			sureButton.setClickable(false);
			leftWins = 0;
			rightWins = 0;
			// Gets one segment per filled row in the form left:right|code, where code is 3 for a
			// left forfeit, 4 for a right forfeit, 5 for both and 99 for a played game.
			String str = "";
			// A row counts only when both of its fields are non-empty; a half-filled row is
			// skipped.
			if (!firstLeft.getText().toString().equals("") && !firstRight.getText().toString().equals("")) {

				// Left side forfeited: only the text before the first '-' in the left field is
				// sent, and the right side wins. The later rows are blanked so the checks below
				// skip them, which ends the match at this game.
				if (firstLeft.getText().toString().contains("弃权") && !firstRight.getText().toString().contains("弃权")) {
					str += firstLeft.getText().toString().split("-")[0] + ":" + firstRight.getText().toString() + "|3"
							+ ",";
					winner = 2;
					status = 3;
					secondLeft.setText("");
					secondRight.setText("");
					thirdLeft.setText("");
					thirdRight.setText("");
				} else if (!firstLeft.getText().toString().contains("弃权") && firstRight.getText().toString().contains("弃权")) {
					// Right side forfeited: the mirror of the case above, sending code 4 and
					// making the left side the winner.
					str += firstLeft.getText().toString() + ":" + firstRight.getText().toString().split("-")[0] + "|4"
							+ ",";
					winner = 1;
					status = 4;
					secondLeft.setText("");
					secondRight.setText("");
					thirdLeft.setText("");
					thirdRight.setText("");
				} else if (firstLeft.getText().toString().contains("弃权") && firstRight.getText().toString().contains("弃权")) {
					// Both sides forfeited: code 5 is sent, winner keeps the value it already had,
					// and the later rows are still blanked.
					str += firstLeft.getText().toString().split("-")[0] + ":" +firstRight.getText().toString().split("-")[0] + "|5"
							+ ",";
					status = 5;
					secondLeft.setText("");
					secondRight.setText("");
					thirdLeft.setText("");
					thirdRight.setText("");
				} else if (!firstLeft.getText().toString().contains("弃权") && !firstRight.getText().toString().contains("弃权")) {
					// A played game: the text is sent as typed with code 99, and the parse below
					// decides which side gets the game.
					status = 99;
					str += firstLeft.getText().toString() + ":" + firstRight.getText().toString() + "|99" + ",";
					// Both sides must parse as int, otherwise the press is rejected and the button
					// is enabled again. Equal scores count as a right-side win.
					try {
						if (Integer.parseInt(firstLeft.getText().toString()) > Integer.parseInt(firstRight.getText().toString())) {
							leftWins++;
						} else {
							rightWins++;
						}
					} catch (NumberFormatException e) {
						Toast.makeText(MeActionTeamInScore.this, "请输入正确的比分", Toast.LENGTH_SHORT).show();
						sureButton.setClickable(true);
						return;
					}
				}

			}
			// The second row follows the same rules as the first. It is skipped when a forfeit in
			// row 1 blanked it, and a forfeit here blanks only row 3.
			if (!secondLeft.getText().toString().equals("") && !secondRight.getText().toString().equals("")) {
				if (secondLeft.getText().toString().contains("弃权") && !secondRight.getText().toString().contains("弃权")) {
					str += secondLeft.getText().toString().split("-")[0] + ":" + secondRight.getText().toString() + "|3" + ",";
					winner = 2;
					status = 3;
					thirdLeft.setText("");
					thirdRight.setText("");
				} else if (!secondLeft.getText().toString().contains("弃权") && secondRight.getText().toString().contains("弃权")) { 
					str += secondLeft.getText().toString() + ":" + secondRight.getText().toString().split("-")[0] + "|4"
							+ ",";
					winner = 1;
					status = 4;
					thirdLeft.setText("");
					thirdRight.setText("");
				} else if (secondLeft.getText().toString().contains("弃权") && secondRight.getText().toString().contains("弃权")) {
					str += secondLeft.getText().toString().split("-")[0] + ":" + secondRight.getText().toString().split("-")[0] + "|5"
							+ ",";
					status = 5;
					thirdLeft.setText("");
					thirdRight.setText("");
				} else if (!secondLeft.getText().toString().contains("弃权") && !secondRight.getText().toString().contains("弃权")) {
					status = 99;
					str += secondLeft.getText().toString() + ":" + secondRight.getText().toString() + "|99" + ",";
					try {
						if (Integer.parseInt(secondLeft.getText().toString()) > Integer.parseInt(secondRight.getText()
								.toString())) {
							leftWins++;
						} else {
							rightWins++;
						}
					} catch (NumberFormatException e) {
						Toast.makeText(MeActionTeamInScore.this, "请输入正确的比分", Toast.LENGTH_SHORT).show();
						sureButton.setClickable(true);
						return;
					}
				}

			}
			// The third row uses the same codes but has no later rows to blank.
			if (!thirdLeft.getText().toString().equals("") && !thirdRight.getText().toString().equals("")) {
				if (thirdLeft.getText().toString().contains("弃权") && !thirdRight.getText().toString().contains("弃权")) {
					str += thirdLeft.getText().toString().split("-")[0] + ":" + thirdRight.getText().toString() + "|3" + ",";
					winner = 2;
					status = 3;

				} else if ( !thirdLeft.getText().toString().contains("弃权") && thirdRight.getText().toString().contains("弃权")) {
					str += thirdLeft.getText().toString() + ":" + thirdRight.getText().toString().split("-")[0] + "|4"
							+ ",";
					winner = 1;
					status = 4;
				} else if ( thirdLeft.getText().toString().contains("弃权") && thirdRight.getText().toString().contains("弃权")) {
					str += thirdLeft.getText().toString().split("-")[0] + ":" + thirdRight.getText().toString().split("-")[0] + "|5" + ",";
					status = 5;
				} else if ( !thirdLeft.getText().toString().contains("弃权") && !thirdRight.getText().toString().contains("弃权")) {
					status = 99;
					str += thirdLeft.getText().toString() + ":" + thirdRight.getText().toString() + "|99" + ",";

					try {
						if (Integer.parseInt(thirdLeft.getText().toString()) > Integer.parseInt(thirdRight.getText().toString())) {
							leftWins++;
						} else {
							rightWins++;
						}
					} catch (NumberFormatException e) {
						Toast.makeText(MeActionTeamInScore.this, "请输入正确的比分", Toast.LENGTH_SHORT).show();
						sureButton.setClickable(true);
						return;
					}

				}
			}

			// Game counts decide the winner only when the last row processed was a played game;
			// after a forfeit, the winner set by that row stands. For example, rows 6:3, 4:6 and
			// 6:2 give leftWins 2 and rightWins 1, so winner is 1. Rows 6:3 and 3:6 give 1 to 1,
			// so winner is 0. A single row of 5:5 gives rightWins 1, so winner is 2.
			if (status==99) {
				if (leftWins > rightWins) {
					winner = 1;
				} else if (leftWins < rightWins) {
					winner = 2;
				} else {
					winner = 0;
				}

			}
		
			System.out.println("-------str-------------"+str);
			String url;
			// A matchType of 0 sends only the schedule, winner, status and score; any other value
			// also sends the meeting id and both player id strings. In both cases the score string
			// goes through CipherUtils.trimTrailingComma and is then URL-encoded, so its ':', '|'
			// and ',' reach the server as percent escapes.
			if (Application_ttd.getInstance().matchType==0) {
				url = AppConfig.baseUrl + "/Match/Professional.ashx?m=25"+"&schedu_id=" + scheduleId + "&which_win="
						+ winner + "&status_id="+status+"&meeting_score=" + URLEncoder.encode(CipherUtils.trimTrailingComma(str));
			}else {
				url = AppConfig.baseUrl + "/Match/Professional.ashx?m=25"
						+ "&schedu_id=" + scheduleId+"&meeting_id="+meetingId +"&home_player_ids="+homeId+"&away_player_ids="+awayId
						+ "&which_win=" + winner +"&status_id="+status+ "&meeting_score=" + URLEncoder.encode(CipherUtils.trimTrailingComma(str));
			}
			submitScore(url);

			break;

		}

	}
}
