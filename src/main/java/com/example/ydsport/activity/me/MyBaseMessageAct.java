/*
 * Shows and edits the signed-in user's profile. reload reads the stored LoginDto, and showUserInfo
 * copies it into the views; each row opens its editor through its own listener. A new avatar takes
 * several activity results: an image path from result 5001 or 5002, a crop by CropImgAct, then an
 * upload on result 5003, each background step behind progressDialog.
 */
package com.example.ydsport.activity.me;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.cf.CropImgAct;
import com.example.ydsport.bean.FunItem;
import com.example.ydsport.bean.LoginDto;
import com.example.ydsport.bean.LoginMessageDto;
import com.example.ydsport.utils.ActionSheetDialog;
import com.example.ydsport.utils.ActivityUtil;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.RollProgressDialog;

/**
 * 个人资料：头像、姓名、签名、性别、手机、邮箱、QQ、家乡；运动员状态
 */
public class MyBaseMessageAct extends YDBaseActivity {
	Context context;
	Handler handler = new BaseMessageHandler(this);
	/**
	 * reload always leaves loginDto non-null, because a missing stored login is replaced with an
	 * empty LoginDto.
	 */
	LoginDto loginDto;
	// 上传后的头像地址
	String headerUrl;
	// 保存头像地址的请求
	String updateUrl;
	Dialog progressDialog;
	/**
	 * sexView is kept as a plain View and cast to TextView when its text is set.
	 */
	View sexView;
	private ImageView headImage;
	private TextView nameText, signText, phoneText, emailText, qqText, hometownText;
	private ProfileUpdateReceiver receiver;

	/**
	 * 显示当前登录用户的资料
	 */
	final void showUserInfo() {
		LoginMessageDto user = loginDto.getUser();
		ImageLoader2.displayImage(headImage, user.getHeaderUrl());
		nameText.setText(user.getName());
		signText.setText(user.getSign());
		((TextView) sexView).setText("1".equals(user.getSex()) ? "女" : "男");
		phoneText.setText(user.getPhoneNum());
		// The length check above 14 guarantees that indexes 4, 7 and 14 exist. A 14-item array
		// leaves all three fields unchanged.
		if (user.getDescriptions() != null && user.getDescriptions().length > 14) {
			emailText.setText(user.getDescriptions()[4].getValue());
			qqText.setText(user.getDescriptions()[7].getValue());
			hometownText.setText(user.getDescriptions()[14].getValue());
		}
	}

	/**
	 * 重新读取保存的登录信息
	 */
	final void reload() {
		loginDto = FileStore.loadLoginDto();
		if (loginDto == null) {
			loginDto = new LoginDto();
		}
		showUserInfo();
	}

	/**
	 * 查询运动员状态（Match m=0）
	 */
	final void checkAthlete() {
		// The dialog is shown before the thread starts, so it covers the whole status query.
		progressDialog.show();
		new Thread(new ReadRtCodeRunnable(this)).start();
	}

	final void showRegisterDialog() {
		DialogUtil.showConfirm(context, "抱歉，您还未注册运动员", "去注册", "暂不",
				new RegisterPromptClickListener(this), new DialogCancelClickListener(this));
	}

	/**
	 * 头像上传成功后把地址存到服务器
	 */
	final void saveHeaderUrl(String url) {
		// URLEncoder.encode without a charset uses the platform default and turns spaces into +,
		// so the address fits inside the query string.
		updateUrl = AppConfig.userHandleUrl + "m=16&header_url=" + URLEncoder.encode(url);
		progressDialog.show();
		new Thread(new ProfileUpdateRunnable(this)).start();
	}

	final void showPhotoDialog() {
		ArrayList<FunItem> items = new ArrayList<FunItem>();
		items.add(new FunItem("照相", new LoadingShowCallback(this)));
		items.add(new FunItem("从相册获取 ", new LoadingHideCallback(this)));
		new ActionSheetDialog(this, items).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result deletes the file behind the shared photoUri, if one is set, and
		// stops. This happens for every request code, including a cancelled crop.
		if (resultCode == RESULT_CANCELED) {
			if (ActivityUtil.photoUri != null) {
				FileUploader.deleteRecursively(new File(BitmapUtil.getFilePath(ActivityUtil.photoUri, this)));
			}
			return;
		}
		String imgPath = null;
		// Result 5001 takes the file at the shared photoUri and result 5002 takes the Uri returned
		// in data. Both paths go on to the crop screen below.
		if (requestCode == 5001 && ActivityUtil.photoUri != null) {
			imgPath = BitmapUtil.getFilePath(ActivityUtil.photoUri, this);
		} else if (requestCode == 5002 && data != null && data.getData() != null) {
			imgPath = BitmapUtil.getFilePath(data.getData(), this);
		} else if (requestCode == 5003 && data != null) {
			progressDialog.show();
			new Thread(new HeadUploadRunnable(this, data.getStringExtra("fileName"))).start();
		}
		if (imgPath != null) {
			Intent intent = new Intent(this, CropImgAct.class);
			intent.putExtra("imgPath", imgPath);
			intent.putExtra("fileName", "head_logo.jpg");
			startActivityForResult(intent, 5003);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_base_message);
		Application_ttd.getInstance().addActivity(this);
		context = this;
		progressDialog = new RollProgressDialog(this);
		// The back, avatar and athlete rows each get their own BaseMessageRowListener instance.
		findViewById(R.id.commonListBak).setOnClickListener(new BaseMessageRowListener(this));
		findViewById(R.id.tv_reload).setOnClickListener(new ReloadClickListener(this));
		headImage = (ImageView) findViewById(R.id.iv_head);
		nameText = (TextView) findViewById(R.id.tv_name);
		signText = (TextView) findViewById(R.id.tv_sign);
		sexView = findViewById(R.id.tv_sex);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		emailText = (TextView) findViewById(R.id.tv_email);
		qqText = (TextView) findViewById(R.id.tv_qq);
		hometownText = (TextView) findViewById(R.id.tv_hometown);
		findViewById(R.id.rl_head).setOnClickListener(new BaseMessageRowListener(this));
		findViewById(R.id.rl_name).setOnClickListener(new NameChangeClickListener(this));
		findViewById(R.id.rl_sign).setOnClickListener(new SignChangeClickListener(this));
		findViewById(R.id.rl_sex).setOnClickListener(new SexPickerClickListener(this));
		findViewById(R.id.rl_phone).setOnClickListener(new PhoneBindClickListener(this));
		findViewById(R.id.rl_email).setOnClickListener(new EmailChangeClickListener(this));
		findViewById(R.id.rl_qq).setOnClickListener(new QqChangeClickListener(this));
		findViewById(R.id.rl_hometown).setOnClickListener(new HometownChangeClickListener(this));
		findViewById(R.id.rl_sporter).setOnClickListener(new BaseMessageRowListener(this));
		// reload runs only after every view is found, because showUserInfo writes into them.
		reload();
		receiver = new ProfileUpdateReceiver(this);
		// The receiver is registered here and unregistered in onDestroy, so it lives exactly as
		// long as the activity.
		registerReceiver(receiver, new IntentFilter("com.ydsport.action.update_my_base_message_success"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
}
