/*
 * Settings screen. onCreate registers the activity with Application_ttd, keeps the ImageLoader
 * singleton and attaches one listener object per row, each given this activity. The static open
 * and quit helpers let other screens start this screen or ask to log out without an instance. quit
 * shows a confirm dialog whose OK button runs LogoutClickListener and whose cancel button runs
 * CancelDialogClickListener. The sound checkbox reflects Application_ttd.vibrateMode.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 设置：关于、绑定、意见反馈、修改密码、清理缓存、检查更新、声音开关、退出登录
 */
public class MySetAct extends YDBaseActivity {
	Activity activity;
	Context context;
	// 图片缓存
	ImageLoader cacheHelper;
	// 有新版本提示
	View updateTip;
	Handler updateListener = new SetVersionHandler(this);

	/**
	 * 打开设置界面
	 */
	public static void open(Activity from) {
		from.startActivity(new Intent(from, MySetAct.class));
	}

	/**
	 * 退出登录：确认后清除登录信息
	 */
	public static void quit(Activity from) {
		// Takes any Activity, so screens other than this one can reuse the same confirmation
		// through QuitClickListener.
		DialogUtil.showConfirm(from, "确定退出当前账号？", "确定", "取消",
				new LogoutClickListener(from), new CancelDialogClickListener(from));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_set);
		Application_ttd.getInstance().addActivity(this);
		activity = this;
		context = this;
		cacheHelper = ImageLoader.getInstance();
		findViewById(R.id.commonListBak).setOnClickListener(new FinishActivityClickListener(this));
		findViewById(R.id.rl_about).setOnClickListener(new AboutUsClickListener(this));
		findViewById(R.id.rl_bind).setOnClickListener(new BindClickListener(this));
		findViewById(R.id.rl_feedback).setOnClickListener(new FeedbackClickListener(this));
		findViewById(R.id.rl_reset_pw).setOnClickListener(new ResetPasswordClickListener(this));
		findViewById(R.id.rl_clear_cache).setOnClickListener(new ClearCacheClickListener(this));
		findViewById(R.id.rl_update).setOnClickListener(new DisableShakeClickListener(this));
		updateTip = findViewById(R.id.iv_update_tip);
		CheckBox soundBox = (CheckBox) findViewById(R.id.cb_sound);
		// Any vibrateMode other than exactly "off", including null, leaves the box checked;
		// calling equals on the literal means a null mode does not throw.
		soundBox.setChecked(!"off".equals(Application_ttd.getInstance().vibrateMode));
		soundBox.setOnCheckedChangeListener(new SoundSwitchListener(this));
		findViewById(R.id.bt_logout).setOnClickListener(new QuitClickListener(this));
	}
}
