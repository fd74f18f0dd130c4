/*
 * Shows the about page: the installed version name prefixed with V, plus rows for the version
 * check, the user agreement and the version notes, each with its own listener. The activity
 * registers with Application_ttd. It keeps context, handler and newVersionTag as package fields,
 * reachable by the handler and listeners built with it.
 */
package com.example.ydsport.activity.me;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.service.AppVersion;
import com.example.ydsport.utils.Application_ttd;

/**
 * 关于我们：版本检查、用户协议、版本说明
 */
public class MyAboutUsAct extends YDBaseActivity {
	Context context;
	Handler handler = new VersionCheckHandler(this);
	// 新版本标记
	View newVersionTag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_about_us);
		Application_ttd.getInstance().addActivity(this);
		context = this;
		findViewById(R.id.commonListBak).setOnClickListener(new BackClickListener5(this));
		((TextView) findViewById(R.id.tv_version)).setText("V" + AppVersion.getVersionName());
		newVersionTag = findViewById(R.id.iv_new_version);
		findViewById(R.id.rl_check_version).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.rl_agreement).setOnClickListener(new UserAgreementClickListener(this));
		findViewById(R.id.rl_version_note).setOnClickListener(new VersionNoteClickListener(this));
	}
}
