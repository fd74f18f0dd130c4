/*
 * Shows one nearby user's profile, passed in as an NbLstMsgDto under the "myData" extra, and lets
 * the viewer open the avatar, open the user's full page, send a friend request or start a chat.
 * onCreate inflates the layout and calls initViews, which binds views and then calls bindData;
 * bindData fills the fields and fires a user info request. Network calls run on new threads
 * through FetchStringTask and FetchDetailTask, each given this activity, while the two Handler
 * fields are built on the activity's thread.
 */
package com.example.ydsport.activity.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.cf.CFPersonAllActivity;
import com.example.ydsport.activity.cf.CFPhotoActivity;
import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.example.ydsport.utils.StringUtils;
import com.example.ydsport.view.CircularImage;
import com.example.ydsport.view.RoundedImageView;

public class NearbyDetailAct extends YDBaseActivity implements
		View.OnClickListener {
	private CircularImage logoView;
	private TextView nameView;
	private TextView distanceView;
	private TextView signView;
	private TextView distanceValueView;
	RoundedImageView photoView1, photoView2, photoView3, photoView4, photoView5;
	TextView timeView;
	private LinearLayout allLayout, photoLayout;
	private NbLstMsgDto friendInfo;
	private Button addFriendButton, talkButton;
	ProgressDialogHelper loadingDialog;
	Handler detailHandler = new AddResultHandler(this);

	Handler addFriendHandler = new DetailInfoHandler(this);

	public void initViews() {
		LinearLayout backButton = (LinearLayout) findViewById(R.id.commonListBak);
		backButton.setOnClickListener(new CloseClickListener(this));
		loadingDialog = new ProgressDialogHelper(this);
		photoView1 = (RoundedImageView) findViewById(R.id.image1);
		photoView2 = (RoundedImageView) findViewById(R.id.image2);
		photoView3 = (RoundedImageView) findViewById(R.id.image3);
		photoView4 = (RoundedImageView) findViewById(R.id.image4);
		photoView5 = (RoundedImageView) findViewById(R.id.image5);
		photoLayout = (LinearLayout) findViewById(R.id.ll_image);
		allLayout = (LinearLayout) findViewById(R.id.ll_all);
		allLayout.setOnClickListener(this);
		// With no extras the method stops here: the profile views stay unbound, no listeners are
		// set on them and bindData never runs, so no user info request is made.
		Bundle extras = getIntent().getExtras();
		if (extras == null)
			return;
		this.friendInfo = ((NbLstMsgDto) extras.getSerializable("myData"));
		this.logoView = ((CircularImage) findViewById(R.id.iv_logo));
		this.logoView.setOnClickListener(this);
		this.nameView = ((TextView) findViewById(R.id.tv_name));
		this.distanceView = ((TextView) findViewById(R.id.tv_distance));
		this.signView = ((TextView) findViewById(R.id.tv_sign));
		timeView = (TextView) findViewById(R.id.tv_time_friend);
		this.distanceValueView = ((TextView) findViewById(R.id.distance));
		addFriendButton = (Button) findViewById(R.id.addfriend);
		talkButton = (Button) findViewById(R.id.talk);
		talkButton.setOnClickListener(this);
		addFriendButton.setOnClickListener(this);
		bindData();
	}

	/**
	 * Shows the loading dialog, builds the m=7 user info URL with the user's id as f_user_id and
	 * fetches it on a background thread.
	 */
	public void requestUserInfo(long userId) {
		loadingDialog.showDialog("");
		String url = AppConfig.baseUrl
				+ "/User/UserHandle.ashx?m=7&f_user_id=" + userId;
		sendRequestAsync(url);
	}

	public void sendAddFriendRequest(String url) {
		new Thread(new FetchDetailTask(this, url)).start();
	}

	public void bindData() {
		// Sex 1 shows male; every other value, including 0, shows female.
		if (this.friendInfo.getSex() == 1) {
			distanceView.setText("性别:男");
		} else {
			distanceView.setText("性别:女");
		}
		ImageLoader2.displayImage(this.logoView, this.friendInfo.getHeaderUrl());
		this.nameView.setText(this.friendInfo.getName());
		this.signView.setText(this.friendInfo.getSign());
		timeView.setText(this.friendInfo.getAge() + "  岁");
		// append adds to whatever text the layout already holds, so the formatted distance follows
		// any preset label.
		this.distanceValueView.append(StringUtils.formatDistance(this.friendInfo
				.getDist()) + "");
		// Exactly one action button stays: friends (isFriend 1) lose the add button, everyone else
		// loses the talk button.
		if (this.friendInfo.getIsFriend() == 1) {
			this.addFriendButton.setVisibility(View.GONE);
		} else {
			this.talkButton.setVisibility(View.GONE);
		}
		// The info request is the last step, made after all local fields are filled from the
		// passed object.
		requestUserInfo(this.friendInfo.getId());
	}

	public void sendRequestAsync(String url) {
		new Thread(new FetchStringTask(this, url)).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_logo:
			// The photo viewer receives a one-element URL array holding the avatar, plus two
			// display flags and ID 0.
			String[] urls = new String[1];
			urls[0] = friendInfo.getHeaderUrl();
			Intent intent = new Intent(this, CFPhotoActivity.class);
			intent.putExtra("picUrl", urls);
			intent.putExtra("isShowBottomFlag", false);
			intent.putExtra("isShowBottomSaveFlag", true);
			intent.putExtra("ID", 0);
			startActivity(intent);
			break;

		case R.id.ll_all:
			Intent intent2 = new Intent(this, CFPersonAllActivity.class);
			Bundle bundle = new Bundle();
			// The long id is narrowed to int for this extra.
			bundle.putInt("id", (int) friendInfo.getId());
			bundle.putString("name", friendInfo.getName());
			bundle.putString("head", friendInfo.getHeaderUrl());
			intent2.putExtras(bundle);
			startActivity(intent2);
			break;
		case R.id.addfriend:
			String url = AppConfig.baseUrl
					+ "/User/UserHandle.ashx?m=4&user_id="
					+ this.friendInfo.getId();
			// The button is made unclickable and grayed before the request starts, so further taps
			// no longer reach onClick.
			this.addFriendButton.setClickable(false);
			this.addFriendButton.setBackgroundColor(getResources().getColor(
					R.color.gray));
			sendAddFriendRequest(url);
			break;
		case R.id.talk:
			// Same extras as a friend-list tap: chatUserLogo is set on the application singleton,
			// and name, id as a string, and logo go to NearbyTalk.
			Application_ttd.getInstance().chatUserLogo = friendInfo.getHeaderUrl();
			Intent intent1 = new Intent(this, NearbyTalk.class);
			Bundle bundle3 = new Bundle();
			bundle3.putString("name", friendInfo.getName());
			bundle3.putString("id", friendInfo.getId() + "");
			LogUtils.printDebug("---nbLstMsgDto.getHeaderUrl()----------"
					+ friendInfo.getHeaderUrl());
			bundle3.putString("logo", friendInfo.getHeaderUrl());
			intent1.putExtras(bundle3);
			startActivity(intent1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers with the application singleton's activity list before the layout is set and
		// views are bound.
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.nearbydeti);
		initViews();
	}
}
