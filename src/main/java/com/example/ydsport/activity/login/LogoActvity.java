/*
 * Splash screen. onCreate sizes an image cache to one eighth of the app's memory class and creates
 * a Volley request queue and an ImageCache built on that cache. It then starts LogoInitTask on a
 * background thread. gotoLogin opens LoginActivity and finishes this screen, so Back does not
 * return to it.
 */
package com.example.ydsport.activity.login;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.android.volley.toolbox.Volley;
import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.utils.Application_ttd;

public class LogoActvity extends YDBaseActivity {
	RequestQueue requestQueue;
	ImageCache imageCache;
	ImageView logoView;
	private PackageManager packageManager;
	private StringBuilder logBuilder;

	public Handler splashHandler = new SplashHandler(this);

	public void gotoLogin() { // 进入登陆界面
		Intent loginActivity = new Intent(LogoActvity.this, LoginActivity.class);
		startActivity(loginActivity);
		finish();
	}

	public Handler loadHandler = new ServiceStartHandler(this);

	public void startAsyncLoad() {
		new Thread(new LogoInitTask(this)).start();
	}

	/**
	 * Runs LocationServiceStarter on its own thread; onCreate does not call this.
	 */
	public void startAdLoad() {
		new Thread(new LocationServiceStarter(this)).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.logo);
		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		// The memory class is in megabytes. For example, 64 gives 64*1024*1024/8 = 8388608 bytes
		// for the cache.
		int ertu = am.getMemoryClass() * 1024 * 1024 / 8;
		LogoCache cache = new LogoCache(this, ertu);
		requestQueue = Volley.newRequestQueue(this);
		imageCache = new LogoImageCache(this, cache);
		logoView = (ImageView) findViewById(R.id.iv_logo);
		packageManager = getPackageManager();
		logBuilder = new StringBuilder();
		startAsyncLoad();
	}
}
