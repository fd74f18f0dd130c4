/*
 * Login screen for account/password, QQ and WeChat sign-in, plus a binding mode. onCreate starts
 * YDService when it is not among the running services and registers a broadcast receiver. initData
 * then reads saved credentials from three SharedPreferences files and may start an automatic login
 * thread, and initViews wires the buttons. app.entryMode selects the behaviour: "0" is normal
 * login, while "2" hides the login controls and makes Back return a result. The static loggingIn
 * flag carries a WeChat authorization request over to onResume.
 */
package com.example.ydsport.activity.login;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.ydsport.R;
import com.example.ydsport.activity.YDBaseActivity;
import com.example.ydsport.activity.me.MeBindActivity;
import com.example.ydsport.service.YDService;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.utils.EditTextValidator;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.ProgressDialogHelper;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;

public class LoginActivity extends YDBaseActivity implements View.OnClickListener {

	/**
	 * Created in registerWxApi and used by the WeChat button to send the authorization request.
	 */
	public static IWXAPI wxApi;
	public static String wxAppId = "YOUR_WX_APP_ID";
	public static String qqAppId = "YOUR_QQ_APP_KEY";
	/**
	 * WeChat authorization code. While it still holds its initial single space, loadWxUserInfo
	 * starts no login thread.
	 */
	public static String wxCode = " ";
	private final String appIdConst = "YOUR_QQ_APP_ID";
	public static String appId;
	/**
	 * Set when the WeChat button sends its request. onResume checks it to process the result when
	 * the activity returns to the front, and loadWxUserInfo clears it in mode "0".
	 */
	public static boolean loggingIn = false;
	Application_ttd app;
	/**
	 * Recreated in every onStart from appIdConst. checkLoginState, updateQqUserInfo and loginQq
	 * query its session.
	 */
	public static com.tencent.connect.auth.QQAuth tencentApi;
	private LoginReceiver receiver;//接收广播
	private SharedPreferences wordPrefs;
	private SharedPreferences qqPrefs;
	private SharedPreferences accountPrefs;
	
	private String devToken;
	private String qqUsername ;
	private String qqPassword;
	String userType = "0";
	String loginUrl;
	EditText usernameInput ;
	EditText passwordInput;
	String openType="0";
	private Button registerButton;
	private Button newLoginButton;
	/**
	 * Time of the last Back press in mode "0", used for the two-second double-press exit.
	 */
	private long lastBackTime = 0;
	private Button weixinButton;
	private Button loadButton;
	int loginMode = 0; // 1：账号密码登录, 2:QQ登录, 3:微信登录
	TextView nicknameText;
	ImageView logoImage;
	LinearLayout windowLayout;
	LinearLayout parentWindowLayout;
	ScrollView scrollView;
	private ImageView forgotImage;
	private LinearLayout backLayout;
	private LinearLayout backsLayout;
	private LinearLayout logoLayout;
	String qqPath; // QQ帐号登录地址
	String savedPassword;
	String savedUsername;
	private String savedToken;
	private String savedId;
	private com.tencent.tauth.Tencent qqTencentAuth;
	ProgressDialogHelper loadingDialog;
	/* 其他账号登录相关组件 */
	private LinearLayout otherLoadLayout;
	private TextView otherLoadText;
	private boolean otherLoadShown = true; // 其他账号选择框是否显示
	
	private static final String TAG = LoginActivity.class.getName();

	// 判断服务是否开启
	public static boolean isYdServiceRunning(Context mcontext) {
		boolean IsRunning = false;
		ActivityManager activityManager = (ActivityManager) mcontext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Scans at most 50 running services and compares each class name with YDService's fully
		// qualified name. The result is false when no match appears within that list.
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(50);
		for (int i = 0; i < serviceList.size(); i++) {
			if (serviceList.get(i).service.getClassName().toString()
					.equals("com.example.ydsport.service.YDService")) {
				IsRunning = true;
				break;
			}
		}
		return IsRunning;
	}

	private void initViews() {
		newLoginButton = (Button) findViewById(R.id.new_login_btn);
		LinearLayout mainContainer = (LinearLayout) findViewById(R.id.main_container);
		LoginClickListener clickListener = new LoginClickListener(
				this);
		// Attaches one shared LoginClickListener to each direct Button child of main_container.
		// Buttons nested deeper inside child layouts are not reached by this loop.
		for (int i = 0; i < mainContainer.getChildCount(); i++) {
			View childAt = mainContainer.getChildAt(i);
			if ((childAt instanceof Button)) {
				childAt.setOnClickListener(clickListener);
			}
		}
		nicknameText = (TextView) findViewById(R.id.user_nickname);
		logoImage = (ImageView) findViewById(R.id.user_logo);
		checkLoginState();
	}

	final void checkLoginState() {
		if (tencentApi != null) {
			tencentApi.isSessionValid();
		}
	}

	final void updateQqUserInfo() {
		// With no valid QQ session, the nickname and avatar views are cleared and hidden.
		// Otherwise a UserInfo request is sent for the session token, with QqLoginListener as the
		// callback.
		if ((tencentApi == null) || (!tencentApi.isSessionValid())) {
			nicknameText.setText("");
			nicknameText.setVisibility(View.GONE);
			logoImage.setVisibility(View.GONE);
			return;
		}
		QqLoginListener listener = new QqLoginListener(
				this);
		qqLoginHelper = new com.tencent.connect.UserInfo(this, tencentApi.getQQToken());
		qqLoginHelper.getUserInfo(listener);
	}

	final void loginQq() {
		// Toggles the QQ session. Without a valid session it starts a login with scope "all" and
		// LoginActivityResultHandler as the listener; with one it logs out and refreshes the
		// views, which then hide. It needs tencentApi, which is created in onStart.
		if (!tencentApi.isSessionValid()) {
			firstLoad = true;
			LoginActivityResultHandler listener = new LoginActivityResultHandler(
					this);
			tencentApi.login(this, "all", listener);
		} else {
			firstLoad = true;
			tencentApi.logout(this);
			updateQqUserInfo();
			checkLoginState();
		}
	}

	private com.tencent.connect.UserInfo qqLoginHelper;
	private void loadWxUserInfo() {
		LogUtils.printDebug("================loadWXUserInfo============================");
		// Builds loginUrl with the stored code (query m=4), then branches on app.entryMode. In "0"
		// the code becomes app.openId. In "2" it becomes app.authCode, and app.autoLoginType picks
		// which request thread runs: "pw" runs the saved-account request, anything else runs the
		// QQ-user request.
		loginUrl = AppConfig.baseUrl + "/OpenLogin/OpenLogin.ashx?m=4" + "&code=" + wxCode;
		LogUtils.printDebug("----------------WX_CODE---------------------------");
		if (app.entryMode.equals("0")) {
			app.openId = wxCode;
			if (!wxCode.equals(" ")) {
				startWxLoginThread();
			}else{
				// With no code received, the login window is shown again over the dark background.
				windowLayout.setVisibility(View.VISIBLE);
				parentWindowLayout.setBackgroundColor(getResources().getColor(R.color.color_333333));
			}
			loggingIn = false;
		}else if(app.entryMode.equals("2")){
			app.authCode = wxCode;
			if(app.autoLoginType.equals("pw")){
				startSavedWxRequestThread();
			}else{
				startQqUserRequestThread();
			}
		}
	}
	private void unregisterLoginReceiver() {
		unregisterReceiver(receiver);// 取消Receiver注册
	}

	public void registerWxApi() {
		wxApi = WXAPIFactory.createWXAPI(this, wxAppId, true);
		wxApi.registerApp(wxAppId);
	}
	/**
	 * 数据初始化
	 */
	public void initData(){
		app = Application_ttd.getInstance();
		registerWxApi();
		scrollView =  (ScrollView) findViewById(R.id.scrollview);
		otherLoadLayout = (LinearLayout) findViewById(R.id.ll_otherload);
		otherLoadText = (TextView) findViewById(R.id.tv_otherload);
		otherLoadText.setOnClickListener(this);
		
		
		// The device id is stored on the application object before any login thread starts, so
		// those threads can read it.
		devToken = DeviceUtils.getDeviceId(this);
		app.setImei(devToken);
		wordPrefs = getSharedPreferences("word", MODE_PRIVATE);
		qqPrefs = getSharedPreferences("QQword",MODE_PRIVATE);
		accountPrefs = getSharedPreferences("token", MODE_PRIVATE);
		
		LogUtils.printDebug("__--------devToken--------------------" + devToken);
		loadingDialog = new ProgressDialogHelper(LoginActivity.this);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		backsLayout = (LinearLayout) findViewById(R.id.ll_backs);
		logoLayout = (LinearLayout) findViewById(R.id.ll_logo);
		usernameInput = (EditText) findViewById(R.id.et_login_usename);
		Bundle extras = getIntent().getExtras();
		if(extras!=null){
			String un = extras.getString("un");
			usernameInput.setText(un);
		}
		
		windowLayout = (LinearLayout) findViewById(R.id.window);
		parentWindowLayout = (LinearLayout) findViewById(R.id.parentwindow);
		windowLayout.setOnTouchListener(new TouchHideKeyboardListener(this));
		weixinButton = (Button) findViewById(R.id.weixin);
		weixinButton.setOnClickListener(this);
		
		passwordInput = (EditText) findViewById(R.id.et_login_password);
		loadButton = (Button) findViewById(R.id.btn_login_load);
		loadButton.setOnClickListener(this);

		registerButton = (Button) findViewById(R.id.bt_login_regis);
		registerButton.setOnClickListener(this);

		forgotImage = (ImageView) findViewById(R.id.loadq);
		forgotImage.setOnClickListener(this);
		
		// A missing preference defaults to "0", which the checks below treat as no saved
		// credential.
		savedUsername = wordPrefs.getString("usename", "0");
		savedPassword = wordPrefs.getString("password", "0");
		qqUsername = qqPrefs.getString("usename", "0");
		qqPassword = qqPrefs.getString("password", "0");
		savedToken = accountPrefs.getString("token", "0");
		savedId = accountPrefs.getString("id", "0");
		LogUtils.printDebug("--------------share----------"+ qqPrefs.getString("usename", "ooo"));
		// The two checks are independent. If both password and QQ credentials are saved, both
		// login threads start and autoLoginType ends as "qq".
		if (app.entryMode.equals("0")) {
			if (!savedUsername.equals("0") && savedUsername != null && !savedPassword.equals("0") && savedPassword != null) {
				app.autoLoginType = "pw";
				
				loadingDialog.showDialog("加载中...");
				startSavedPasswordLoginThread();
			}
			if (!qqUsername.equals("0") && qqUsername != null && !qqPassword.equals("0") && qqPassword != null) {// QQ帐号登录
				app.autoLoginType = "qq";
				loadingDialog.showDialog("加载中...");
				// qqPath puts the saved QQ open id and token into the query with m=0. app.openId
				// is set to the same id before the thread starts.
				qqPath =  AppConfig.baseUrl + "/openlogin/openlogin.ashx?"
						+ "openid=" + qqUsername + "&access_token=" +qqPassword +"&m=0";
				app.openId = qqUsername;
				LogUtils.printDebug("--------------qqPATH------------------------------");
				startQqLoginThread();
			}
		}else if(app.entryMode.equals("2")){
			// In binding mode the back bars, login, forgot-password and register controls and the
			// logo are hidden, leaving the other login options.
			backLayout.setVisibility(View.GONE);
			backsLayout.setVisibility(View.GONE);
			loadButton.setVisibility(View.GONE);
			forgotImage.setVisibility(View.GONE);
			registerButton.setVisibility(View.GONE);
			logoLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * 开始QQ登录线程
	 */
	public void startQqLoginThread() {
		// Each call creates a new Thread and keeps no reference to it.
		new Thread(new LoginTask(this)).start();
	}
	Handler loginResultHandler = new LoginResultHandler(this);
	/**
	 * 开始微信登录线程
	 */
	public void startWxLoginThread() {
		new Thread(new PasswordLoginTask(this)).start();
	}
	/**
	 * 开始普通密码登录线程
	 */
	public void startPasswordLoginThread() {
		new Thread(new TextLoginTask(this)).start();
	}
	/**
	 * 开始保存密码登录线程
	 */
	public void startSavedPasswordLoginThread() {
		new Thread(new CodeLoginTask(this)).start();
	}
	/**
	 * 注册登录状态改变广播
	 */
	public void registerLoginReceiver() {
		// Registered in onCreate and unregistered in onDestroy, so the receiver hears the four
		// listed actions for the activity's whole lifetime.
		receiver = new LoginReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("logout");
		filter.addAction("login");
		filter.addAction("xiaxian");
		filter.addAction("Tui");
		registerReceiver(receiver, filter);
	}
	public void startLogoutThread() {
		new Thread(new BindWxAccountTask(this)).start();
	}
	public void startQqUserRequestThread() {
		new Thread(new BindAccountTask(this)).start();
	}
	public void startSavedWxRequestThread() {
		new Thread(new AccountTypeRequestTask(this)).start();
	}
	/**
	 * Main-thread Handler. Posting the scroll tasks defers the scroll until the current click
	 * handling returns.
	 */
	private Handler mainHandler = new Handler();
	boolean firstLoad = true;
	Handler wxLoginHandler = new UserInfoHandler(this);
	Handler qqLoginHandler = new BindResultHandler(this);
	Handler loginStateHandler = new BindResultHandler2(this);
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Ends the whole process after the default back handling.
		System.exit(0);
	}
	@Override
	public void onClick(View view) {
		Intent it; 
		switch (view.getId()) {
		case R.id.loadq://忘记密码
			it = new Intent(LoginActivity.this, RePassWordActivity.class);
			startActivity(it);
			break;
		case R.id.btn_login_load:	// 登录
			loginMode = 1;
			// Both fields must be non-empty. The progress dialog is shown before the login thread
			// starts; otherwise an alert is shown and no request is made.
			if(EditTextValidator.isNotEmpty(usernameInput)&&EditTextValidator.isNotEmpty(passwordInput)){
				loadingDialog.showDialog(getResources().getString(R.string.load));
				startPasswordLoginThread();
			}else{
				DialogUtil.showAlert(LoginActivity.this, getResources().getString(R.string.logininputwarn), 
						getResources().getString(R.string.allright), new LoginCancelListener(this));
			}
			break;
		case R.id.bt_login_regis://注册
			it = new Intent(LoginActivity.this, RegisActivity.class);
			startActivity(it);
			break;
		case R.id.tv_otherload:
			// otherLoadShown is true while the panel is hidden, which is its initial state. The
			// first tap reveals the panel and scrolls down, and the next tap hides it and scrolls
			// up.
			if(otherLoadShown){
				otherLoadLayout.setVisibility(View.VISIBLE);
				otherLoadShown = false;
				mainHandler.post(new ScrollDownTask(LoginActivity.this));
			}else{
				otherLoadLayout.setVisibility(View.GONE);
				otherLoadShown = true;
				mainHandler.post(new ScrollUpTask(LoginActivity.this));
			}
			
			break;
		case R.id.weixin://微信
			// loggingIn is set before the request (scope snsapi_userinfo) is sent. The resulting
			// code is handled later in onResume through loadWxUserInfo.
			loginMode = 3;
			app.wxLoginFlag = "1";
			loggingIn = true;
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo";
			wxApi.sendReq(req);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Application_ttd.getInstance().addActivity(this);
		setContentView(R.layout.login);
		if (!isYdServiceRunning(LoginActivity.this)) {
			startService(new Intent(LoginActivity.this, YDService.class));
			LogUtils.printDebug("__----------------------------YDService");
		} 
		// The receiver is registered before initData, which may already start an automatic login
		// thread.
		registerLoginReceiver();
		initData();
		initViews();
		System.out.println("-------------------------login login login---------");
	}
	@Override
	protected void onDestroy() {
		Log.d(TAG, "-->onDestroy");
		super.onDestroy();
		unregisterLoginReceiver();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// In mode "0", the first Back shows a toast and a second press within 2000 ms ends the
			// process. For example, presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms
			// only show the toast twice.
			if(app.entryMode.equals("0")){
				long currentTime = System.currentTimeMillis();
				if (currentTime - lastBackTime>2000 ) {
					Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					lastBackTime = currentTime;				
				}else{
					System.exit(0);
				}
				return true;
			}else if(app.entryMode.equals("2")){
				// In binding mode, Back returns result code 1000 with the extra RC="2" and closes
				// the screen.
				setResult(1000,new Intent(this, MeBindActivity.class).putExtra("RC", "2"));
				finish();
				return true;
			}
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		Log.d(TAG, "-->onPause");
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// After WeChat authorization, mode "0" hides the login window while the request runs, and
		// other modes finish the activity. loadWxUserInfo runs in both cases.
		if (loggingIn) {
			System.out.println("--------window4-------");
			if (app.entryMode.equals("0")) {
				windowLayout.setVisibility(View.GONE);
				parentWindowLayout.setBackgroundColor(getResources().getColor(R.color.color_333333));
			} else {
				finish();
			}
			loadWxUserInfo();
		}
	}
	@Override
	protected void onStart() {
		Log.d(TAG, "-->onStart");
		Context applicationContext = getApplicationContext();
		// The QQ auth objects are rebuilt on every onStart, replacing any earlier static
		// tencentApi.
		appId = appIdConst;
		tencentApi = com.tencent.connect.auth.QQAuth
				.createInstance(appId, applicationContext);
		qqTencentAuth = com.tencent.tauth.Tencent.createInstance(appId,
				LoginActivity.this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		Log.d(TAG, "-->onStop");
		super.onStop();
	}
}
