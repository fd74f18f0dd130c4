/*
 * Shows one circle post as a web page. readIntentData picks the URL, either the URL of a CfMainDto
 * extra or one built from an id extra. initWebView configures the WebView and attaches
 * VideoChromeClient and WebPageClient, and onCreate then loads the page. Full-screen video is
 * shown through customView, whose presence isCustomViewShowing reports, and the back key hides it
 * before leaving the page. Volume keys drive the music stream directly, and onPause and onResume
 * forward to the WebView's own methods by reflection.
 */
package com.example.ydsport.activity.cf;

import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;

public class CfWebViewActivity extends YDBaseActivity {
	RelativeLayout titleLayout;
	LinearLayout shareLayout;
	// 浏览网页控件
	WebView webView;
	// 显示视频控件
	View customView;
	FrameLayout videoView;
	Button landportButton;
	/**
	 * Kept as a field because hideCustomView calls its onHideCustomView directly.
	 */
	private VideoChromeClient chromeClient;
	WebChromeClient.CustomViewCallback customViewCallback;
	long startTime;
	long endTime;
	
	TextView errorText;
	TextView refreshText;
	CfMainDto mainDto;

	String shareUrl;
	String shareName;
	String shareContent;
	// 是否竖屏
	Boolean isPortrait = true;

	String defaultUrl = "http://look.appjx.cn/mobile_api.php?mod=news&id=12604";
	private String webUrl;
	int orientationFlag = 0;
	/**
	 * A single listener instance, attached to videoView in initWebView.
	 */
	private DoubleTapTouchListener touchListener = new DoubleTapTouchListener(
			this);
	// 声音管理器
	private AudioManager audioManager;
	private int savedVolumeState = -1;
	
	/**
	 * 横竖屏切换
	 */
	private void setLandportListener() {
		landportButton.setOnClickListener(new OrientationClickListener(this));
	}

	/**
	 * 初始化控件与WebView设置
	 */
	private void initWebView() {
		// Every lookup here assumes the actionweb layout set in onCreate, so this must run after
		// setContentView.
		shareLayout = (LinearLayout) findViewById(R.id.ll_share);
		shareLayout.setOnClickListener(new RankClickListener(this));
		videoView = (FrameLayout) findViewById(R.id.video_view);
		videoView.setOnTouchListener(touchListener);
		landportButton = (Button) findViewById(R.id.video_landport);
		webView = (WebView) findViewById(R.id.web);
		errorText = (TextView) findViewById(R.id.video_error);
		refreshText = (TextView) findViewById(R.id.video_refresh);
		errorText.setOnClickListener(new ReloadClickListener(this));
		WebSettings webSetting = webView.getSettings();
		webSetting.setBuiltInZoomControls(true);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// Wide viewport plus overview mode lays the page out at its own viewport width and then
		// zooms out to fit the screen.
		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);
		// 能够保存表单数据
		webSetting.setSavePassword(true);
		webSetting.setSaveFormData(true);
		// 支持JS
		webSetting.setJavaScriptEnabled(true);
		//坐标定位
		webSetting.setGeolocationEnabled(true);
		webSetting.setGeolocationDatabasePath("/data/data/org.itri.html5webview/databases/");
		//允许dom本地存贮
		webSetting.setDomStorageEnabled(true);
		// 界面字号
		webSetting.setTextSize(WebSettings.TextSize.NORMAL);
		chromeClient = new VideoChromeClient(this);
		webView.setWebChromeClient(chromeClient);
		// Both clients are installed before onCreate calls loadUrl, so they see the first page
		// load.
		webView.setWebViewClient(new WebPageClient(this));
	}

	public boolean isCustomViewShowing()
	{
		// A non-null customView means full-screen mode; whatever sets customView must clear it to
		// null on exit, or the back key never leaves the page.
		return customView != null;
	}

	public void hideCustomView()
	{
		chromeClient.onHideCustomView();
	}

	
	/**
	 * 读取传入的数据
	 */
	public void readIntentData() {
		LinearLayout backButton = (LinearLayout) findViewById(R.id.commonListBak);
		titleLayout = (RelativeLayout) findViewById(R.id.topgreentitle);
		backButton.setOnClickListener(new BackClickListener2(this));

		
		// Without a cfMainDto extra, the intent must carry extras: the load URL gets an extra res
		// parameter that the share URL leaves out, and a missing id reads as 0.
		mainDto = (CfMainDto) getIntent().getSerializableExtra("cfMainDto");
		if (mainDto == null) {
			webUrl = "http://m.sportsapp.example/detail/MessageResult.aspx?id="
					+ getIntent().getExtras().getInt("id") + "&res=rryd";
			shareUrl = "http://m.sportsapp.example/detail/MessageResult.aspx?id="
					+ getIntent().getExtras().getInt("id");
			shareName = getIntent().getExtras().getString("name");
			shareContent = getIntent().getExtras().getString("content");
		} else {
			webUrl = mainDto.getUrl();
		}

	}

	/**
	 * 监听横竖屏切换
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.i("testwebview", "=====<<<  onConfigurationChanged  >>>=====");
		super.onConfigurationChanged(newConfig);
		// Other orientation values leave isPortrait unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			isPortrait = false;

		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			isPortrait = true;
		}
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.actionweb);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		readIntentData();

		initWebView();
		setLandportListener();

		// Loads only after the URL has been read and the WebView clients have been set.
		webView.loadUrl(webUrl);
		LogUtils.printDebug("----------web path----------------" + webUrl);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back first closes full-screen video; only a press with no custom view showing blanks the
		// page and finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isCustomViewShowing()) {
				hideCustomView();
			} else{
				// Loading about:blank replaces the page, so its content stops before the activity
				// closes.
				webView.loadUrl("about:blank");
				finish();
				Log.i("testwebview", "===>>>2");
			}
			
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			// Handle volume-down key
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			// Handle volume-up key
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		}
		// Every key is reported as handled, so keys other than these three get no default
		// handling.
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();

		try {
			// Calling WebView.onPause by reflection keeps this working where the method is absent;
			// a NoSuchMethodException is only logged.
			webView.getClass()
					.getMethod("onPause", (Class[]) null)
					.invoke(webView, (Object[]) null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Mirrors onPause, so the WebView resumes what it paused.
		try {
			webView.getClass()
					.getMethod("onResume", (Class[]) null)
					.invoke(webView, (Object[]) null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}
	
	

}
