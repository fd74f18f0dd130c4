/*
 * Builds the create-match form, or fills it from a passed match detail and hides the controls that
 * change it. Separate listener classes handle field edits, date and venue pickers, item selection
 * and logo upload, and they work on this activity's fields. Picked items are held in gameChecks,
 * and refreshProjects turns them into comma-ended code and name strings. Dates picked on another
 * screen arrive through Application_ttd and are shown in onResume, and saveMatchAsync runs
 * MyActionSubmitTask on a new thread.
 */
package com.example.ydsport.activity.me;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.cf.CropImgAct;
import com.example.ydsport.bean.FunItem;
import com.example.ydsport.bean.GameCheckDto;
import com.example.ydsport.bean.MeMatchDetilDto;
import com.example.ydsport.utils.ActionSheetDialog;
import com.example.ydsport.utils.ActivityUtil;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.RollProgressDialog;
import com.example.ydsport.view.WiperSwitch;
import com.example.ydsport.view.wheelview.WheelPicker;

/**
 * 创建比赛（无 extras）或查看已建比赛的设置（extras 带 matchDetail，只读）
 */
public class MeMyActionActivity extends YDBaseActivity {
	String matchLiteUrl = "/Match/MatchLite.ashx?";
	String professionalUrl = "/Match/Professional.ashx?";
	/**
	 * The endpoint path in use; it starts as the MatchLite one, with professionalUrl as the other
	 * choice.
	 */
	String currentUrl = matchLiteUrl;
	String cityName;
	String startTimeStr = "";// 区域
	String endTimeStr = "";// 场馆
	TextView stadiumText, startTimeText, endTimeText, enrolStartText, enrolEndText, projectNameText;
	EditText gameNameEdit, moneyEdit, gamePhone;
	String gameTypeCodes = "";
	String gameNameList = "";
	String gameNameStr = "";// 上传后的海报地址
	/**
	 * Same order as the names in codeOf, so index i corresponds to item code i + 1.
	 */
	String[] gameStyles = { "男子单打", "女子单打", "男子双打", "女子双打", "混合双打" };
	LinearLayout projectContainer;
	WheelPicker wheelPicker;
	InputMethodManager inputMethodManager;
	int stateFlag = 1, onlyPlayerFlag = 0, typeFlag = 1, matchType = 1, matchId = 0;
	View rlMySu;
	Handler saveHandler = new MyActionResponseHandler(this);
	Handler uiHandler = new AvatarUploadHandler(this);
	Dialog progressDialog;
	MeMatchDetilDto matchDetail;
	CompoundButton rbScoreYes, rbScoreNo, rbRealYes, rbRealNo;
	/**
	 * The items picked for the match; the list returned by the item picker replaces it whole, and
	 * addProjectRow adds to it one item at a time.
	 */
	List<GameCheckDto> gameChecks = new ArrayList<GameCheckDto>();
	private CodeReceiver codeReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.me_my_action);
		Bundle bundle = getIntent().getExtras();
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		findViewById(R.id.commonListBak).setOnClickListener(new MyActionBackClickListener(this));
		gameNameEdit = (EditText) findViewById(R.id.et_game_name);
		moneyEdit = (EditText) findViewById(R.id.et_money);
		gamePhone = (EditText) findViewById(R.id.et_phone);
		stadiumText = (TextView) findViewById(R.id.tv_stadium);
		startTimeText = (TextView) findViewById(R.id.tv_start_time);
		endTimeText = (TextView) findViewById(R.id.tv_end_time);
		enrolStartText = (TextView) findViewById(R.id.tv_enrol_start);
		enrolEndText = (TextView) findViewById(R.id.tv_enrol_end);
		projectNameText = (TextView) findViewById(R.id.tv_project_name);
		projectContainer = (LinearLayout) findViewById(R.id.ll_projects);
		rbScoreYes = (CompoundButton) findViewById(R.id.rb_score_yes);
		rbScoreNo = (CompoundButton) findViewById(R.id.rb_score_no);
		rbRealYes = (CompoundButton) findViewById(R.id.rb_real_yes);
		rbRealNo = (CompoundButton) findViewById(R.id.rb_real_no);
		rlMySu = findViewById(R.id.rl_my_su);
		// Any extras at all take this branch and put the form in read-only mode, so a caller that
		// passes extras must include matchDetail.
		if (bundle != null) {
			matchDetail = (MeMatchDetilDto) bundle.getSerializable("matchDetail");
			matchId = matchDetail.getId();
			gameNameEdit.setText(matchDetail.getName());
			moneyEdit.setText(matchDetail.getFee());
			gamePhone.setText(matchDetail.getPhoneNum());
			stadiumText.setText(matchDetail.getStuadium());
			startTimeText.setText(matchDetail.getBeginDate());
			endTimeText.setText(matchDetail.getEndDate());
			enrolStartText.setText(matchDetail.getEnrollStartDate());
			enrolEndText.setText(matchDetail.getEnrollEndDate());
			// Each radio pair is set as opposites, with 1 meaning yes.
			rbScoreYes.setChecked(matchDetail.getIsApplyScore() == 1);
			rbScoreNo.setChecked(matchDetail.getIsApplyScore() != 1);
			rbRealYes.setChecked(matchDetail.getIsOnlyPlayer() == 1);
			rbRealNo.setChecked(matchDetail.getIsOnlyPlayer() != 1);
			rlMySu.setVisibility(View.GONE);
		}
		// 新建时 Listener 记下选择；只读时 Listener2 把选择复原
		rbScoreYes.setOnCheckedChangeListener(bundle == null ? new MyActionCheckListener(this, bundle) : new MyActionCheckListener2(this, bundle));
		rbRealYes.setOnCheckedChangeListener(bundle == null ? new MyActionOnlyPlayerListener(this, bundle) : new MyActionOnlyPlayerListener2(this, bundle));
		// The anonymous and no-score switches exist only for new matches; for an existing match
		// they are hidden.
		if (bundle == null) {
			((WiperSwitch) findViewById(R.id.ws_anonymous)).setOnChangedListener(new MyActionSwitchListener(this));
			((WiperSwitch) findViewById(R.id.ws_no_score)).setOnChangedListener(new MyActionTraceSwitchListener(this));
		} else {
			findViewById(R.id.ws_anonymous).setVisibility(View.GONE);
			findViewById(R.id.ws_no_score).setVisibility(View.GONE);
		}
		((CompoundButton) findViewById(R.id.rb_type)).setOnCheckedChangeListener(new MyActionTypeCheckListener(this));
		// These listeners receive the bundle, the same value used above to tell a new match from
		// an existing one.
		stadiumText.setOnClickListener(new MyActionCityListener(this, bundle));
		startTimeText.setOnClickListener(new BeginDateClickListener(this));
		endTimeText.setOnClickListener(new EndDateClickListener(this));
		findViewById(R.id.tv_date_edit).setOnClickListener(new MyActionDateEditListener(this, bundle));
		enrolEndText.setOnClickListener(new MyActionDatePickerListener(this));
		findViewById(R.id.tv_go_date).setOnClickListener(new MyActionGoDateListener(this));
		findViewById(R.id.tv_check_date).setOnClickListener(new MyActionCheckDateListener(this));
		findViewById(R.id.rl_project).setOnClickListener(new MyActionProjectListener(this, bundle));
		projectNameText.setOnClickListener(new ShowWheelPickerClickListener(this));
		findViewById(R.id.iv_logo).setOnClickListener(new MyActionDoneClickListener(this));
		rlMySu.setOnClickListener(new SubmitMatchClickListener(this));
		codeReceiver = new CodeReceiver(this);
		// Unregistered in onDestroy.
		registerReceiver(codeReceiver, new IntentFilter("codes"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 日历选择的日期（CheckDateActivity 写在 Application_ttd 上）
		Application_ttd app = Application_ttd.getInstance();
		// Overwrites only when a date has been stored, so an existing match's own dates stay until
		// the user picks new ones; onResume runs after onCreate has filled them.
		if (app.goStartDay != null) {
			enrolStartText.setText(app.goStartDay);
			enrolEndText.setText(app.goEndDay);
		}
		if (app.dateStartDay != null) {
			startTimeText.setText(app.dateStartDay);
			endTimeText.setText(app.dateEndDay);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(codeReceiver);
	}

	/**
	 * 项目类型名对应的项目号：1 男单，2 女单，3 男双，4 女双，5 混双，8 团体
	 */
	static String codeOf(String style) {
		String[] names = { "男子单打", "女子单打", "男子双打", "女子双打", "混合双打" };
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(style)) {
				// Example: 女子双打 is at index 3, which gives "4".
				return (i + 1) + "";
			}
		}
		// Any other style, including null, falls through to here, since equals with null is false.
		return "8";
	}

	/**
	 * 由 gameChecks 得出提交用的项目号与项目名（都以逗号结尾）
	 */
	void refreshProjects() {
		// Example: 男子单打 and 混合双打 give codes "1,5," and names "男子单打,混合双打,"; an empty list gives two
		// empty strings and the prompt text.
		StringBuilder codes = new StringBuilder();
		StringBuilder names = new StringBuilder();
		for (GameCheckDto game : gameChecks) {
			codes.append(codeOf(game.getGamestyle())).append(",");
			names.append(game.getGamename()).append(",");
		}
		gameTypeCodes = codes.toString();
		gameNameList = names.toString();
		projectNameText.setText(gameChecks.isEmpty() ? "请选择项目" : "已选" + gameChecks.size() + "项");
	}

	/**
	 * Adds the item to gameChecks and a row with a delete link to projectContainer; the remove
	 * listener is given this row.
	 */
	void addProjectRow(String style) {
		GameCheckDto game = new GameCheckDto();
		game.setGamestyle(style);
		game.setGamename(style);
		gameChecks.add(game);
		LinearLayout row = new LinearLayout(this);
		TextView name = new TextView(this);
		name.setText(style);
		row.addView(name);
		TextView remove = new TextView(this);
		remove.setText("  删除");
		remove.setOnClickListener(new MyActionRemoveViewListener(this, row));
		row.addView(remove);
		projectContainer.addView(row);
		// Runs after the add, so the codes and the count label include the new item.
		refreshProjects();
	}

	/**
	 * Offers taking a photo or picking one from the album as the source of the match logo.
	 */
	void showPhotoDialog() {
		ArrayList<FunItem> items = new ArrayList<FunItem>();
		items.add(new FunItem("照相", new MyActionShareCallback(this)));
		items.add(new FunItem("从相册获取", new MyActionCopyCallback(this)));
		new ActionSheetDialog(this, items).show();
	}

	/**
	 * Passes every form value to MyActionSubmitTask on a new thread; nothing here waits for the
	 * task or checks the values.
	 */
	void saveMatchAsync(String name, String desc, String begin, String end, String isApplyScore, String fee, String itemIds,
			String itemDesc, String isOnlyPlayer, String logo, String enrollBegin, String enrollEnd, int enrollStatusId,
			int matchId, String phone, String changguanName, String areaName) {
		new Thread(new MyActionSubmitTask(this, name, desc, begin, end, isApplyScore, fee, itemIds, itemDesc, isOnlyPlayer, logo,
				enrollBegin, enrollEnd, enrollStatusId, matchId, phone, changguanName, areaName)).start();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The item-picker result is checked before the cancel test: request 1000 with result 500
		// and a non-null key list replaces gameChecks.
		if (requestCode == 1000 && resultCode == 500 && data != null && data.getExtras() != null
				&& data.getExtras().getSerializable("key") != null) {
			gameChecks = (List<GameCheckDto>) data.getExtras().getSerializable("key");
			refreshProjects();
		} else if (resultCode == RESULT_CANCELED) {
			// Any other cancelled result, such as backing out of a picker or the crop screen,
			// stops here.
			return;
		} else if (requestCode == 5001 && ActivityUtil.photoUri != null) {
			// Request 5001 reads the image from the Uri kept in ActivityUtil.photoUri instead of
			// from data.
			crop(BitmapUtil.getFilePath(ActivityUtil.photoUri, this));
		} else if (requestCode == 5002 && data != null && data.getData() != null) {
			// Request 5002 takes the picked image's Uri from data.
			crop(BitmapUtil.getFilePath(data.getData(), this));
		} else if (requestCode == 5003 && data != null) {
			// Request 5003 is the crop result, whose file path comes back in the fileName extra.
			String path = data.getStringExtra("fileName");
			// A missing path or file does nothing and shows no dialog; otherwise the upload runs
			// on a new thread while the progress dialog shows.
			if (path != null && new File(path).exists()) {
				progressDialog = new RollProgressDialog(this);
				progressDialog.show();
				new Thread(new AvatarUploadTask(this, path)).start();
			}
		}
	}

	/**
	 * Both image sources go through CropImgAct; its result returns as request 5003 and reaches the
	 * upload branch above.
	 */
	private void crop(String path) {
		Intent intent = new Intent(this, CropImgAct.class);
		intent.putExtra("imgPath", path);
		intent.putExtra("fileName", "match_logo.jpg");
		startActivityForResult(intent, 5003);
	}
}
