package com.example.ydsport.activity.cf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.example.ydsport.R;
import com.example.ydsport.activity.login.LoginActivity;
import com.example.ydsport.service.YDService;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/** Test helper: the stub server's own HTTP calls, log-in through the log-in screen, waiting for worker threads. */
final class CfStub {
	private CfStub() {
	}

	static JSONObject get(String pathAndQuery) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://server.example" + pathAndQuery).openConnection();
		try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			return new JSONObject(s.useDelimiter("\\A").next());
		}
	}

	/** A user signed up through the server (name "T" + phone, password pw); answers the log-in (Token, User). */
	static JSONObject register(String phone) throws Exception {
		String code = get("/match/Match.ashx?m=1&phone_num=" + phone).getString("Msg");
		get("/User/UserHandle.ashx?m=9&un=" + phone + "&pswd=pw&code=" + code + "&rn=T" + phone);
		return get("/User/UserHandle.ashx?m=0&un=" + phone + "&pswd=pw");
	}

	/** A post published through the server's own call (visibility 0, 1, 2). */
	static void post(String token, String text, int visibility) throws Exception {
		get("/SportResult/sportresult.ashx?m=3&token=" + token + "&Content=" + URLEncoder.encode(text, "UTF-8") + "&v_pms_id=" + visibility);
	}

	/**
	 * Logs in through the log-in screen and runs the feed service it starts, as the device would
	 * (a device id; the session key the IM service sets from the log-in).
	 */
	static YDService login(String phone) throws Exception {
		register(phone);
		Context app = Application_ttd.getInstance();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev" + phone);
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) a.findViewById(R.id.et_login_usename)).setText(phone);
		((EditText) a.findViewById(R.id.et_login_password)).setText("pw");
		a.findViewById(R.id.btn_login_load).performClick();
		waitFor(() -> ("T" + phone).equals(Application_ttd.getInstance().userName) && DeviceUtils.getToken(app).length() > 0);
		Application_ttd.getInstance().sessionKey = DeviceUtils.getToken(app);
		while (shadowOf(a).getNextStartedActivity() != null) {
			// the main screen the log-in opened
		}
		Intent started = shadowOf(Application_ttd.getInstance()).getNextStartedService();
		while (started != null && !YDService.class.getName().equals(started.getComponent().getClassName())) {
			started = shadowOf(Application_ttd.getInstance()).getNextStartedService();
		}
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(app, YDService.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
		return Robolectric.buildService(YDService.class, started).create().get();
	}

	static void waitFor(BooleanSupplier cond) throws InterruptedException {
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The next screen a opens, checked to be of class c. */
	static Intent next(Activity a, Class<?> c) throws InterruptedException {
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent i = shadowOf(a).getNextStartedActivity();
		org.junit.Assert.assertEquals(c.getName(), i.getComponent().getClassName());
		return i;
	}
}
