/*
 * Robolectric tests of launch and sign-in: the launcher screen, password and saved-password login,
 * refused input, QQ and WeChat login, and QQ binding to a saved account. Accounts are made with
 * `Stub.register` before a screen is built, and a successful login shows up as the `MainActivity`
 * Intent the screen starts. Login replies arrive asynchronously, so `next` polls before taking the
 * Intent. The `word` and `QQword` preference files and fields on the `Application_ttd` singleton
 * carry login state between the screens and the assertions.
 */
package com.example.ydsport.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.example.ydsport.R;
import com.example.ydsport.activity.MainActivity;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private static Intent next(android.app.Activity a) throws InterruptedException {
		// `peekNextStartedActivity` leaves the Intent queued while polling. Only
		// `getNextStartedActivity` then removes it, so a later call sees the following start.
		Stub.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	private static void assertMain(Intent i) {
		assertNotNull(i);
		assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
	}

	@Test
	public void launcherGoesOnToLogin() throws Exception {
		LogoActvity logo = Robolectric.buildActivity(LogoActvity.class).setup().get();
		Intent i = next(logo);
		assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
	}

	@Test
	public void passwordLoginOpensMainAndStoresTheUser() throws Exception {
		Stub.register("13900000001", "pw1");
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) a.findViewById(R.id.et_login_usename)).setText("13900000001");
		((EditText) a.findViewById(R.id.et_login_password)).setText("pw1");
		a.findViewById(R.id.btn_login_load).performClick();
		assertMain(next(a));
		// Success stores the typed phone under `usename` in `word` (the lookup default is "0"). It
		// also sets `userName` to "T" plus the phone and saves a non-empty token.
		assertEquals("13900000001", a.getSharedPreferences("word", Context.MODE_PRIVATE).getString("usename", "0"));
		assertEquals("T13900000001", Application_ttd.getInstance().userName);
		assertTrue(DeviceUtils.getToken(a).length() > 0);
	}

	@Test
	public void savedPasswordLogsInOnStart() throws Exception {
		Stub.register("13900000002", "pw2");
		Context ctx = Application_ttd.getInstance();
		// The credentials are written before the activity is built, so it finds them during setup
		// and logs in with no click.
		ctx.getSharedPreferences("word", Context.MODE_PRIVATE).edit()
				.putString("usename", "13900000002").putString("password", "pw2").commit();
		assertMain(next(Robolectric.buildActivity(LoginActivity.class).setup().get()));
	}

	@Test
	public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
		Stub.register("13900000003", "pw3");
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.findViewById(R.id.btn_login_load).performClick();
		// With both fields empty, the click shows a warning dialog at once, so it is read without
		// waiting.
		Dialog warn = ShadowDialog.getLatestDialog();
		assertNotNull(warn);
		((EditText) a.findViewById(R.id.et_login_usename)).setText("13900000003");
		((EditText) a.findViewById(R.id.et_login_password)).setText("wrong");
		a.findViewById(R.id.btn_login_load).performClick();
		// A wrong password clears the password field. Once that has happened, a dialog newer than
		// the warning must be showing and no screen may have started.
		Stub.waitFor(() -> a.passwordInput.getText().length() == 0);
		assertEquals("", a.passwordInput.getText().toString());
		assertTrue(ShadowDialog.getLatestDialog() != warn);
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void qqLoginOpensMain() throws Exception {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// `logout` is called on the static `tencentApi` before the clicks, so the QQ login starts
		// without a session. `tv_otherload` is tapped before `new_login_btn`.
		LoginActivity.tencentApi.logout(a);
		a.findViewById(R.id.tv_otherload).performClick();
		a.findViewById(R.id.new_login_btn).performClick();
		assertMain(next(a));
		// QQ login must write a `usename` into `QQword`; "0" is only the lookup default.
		assertTrue(!"0".equals(a.getSharedPreferences("QQword", Context.MODE_PRIVATE).getString("usename", "0")));
	}

	@Test
	public void weChatLoginOpensMain() throws Exception {
		ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
		LoginActivity a = c.get();
		a.findViewById(R.id.weixin).performClick();
		// The WeChat button starts `WXEntryActivity` synchronously. After that activity is built
		// with the Intent, pausing and resuming `LoginActivity` lets it start `MainActivity`.
		Intent wx = shadowOf(a).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), wx.getComponent().getClassName());
		Robolectric.buildActivity(WXEntryActivity.class, wx).setup();
		c.pause().resume();
		assertMain(next(a));
	}

	@Test
	public void bindModeBindsQqToTheSavedAccount() throws Exception {
		Stub.register("13900000004", "pw4");
		Application_ttd app = Application_ttd.getInstance();
		app.getSharedPreferences("word", Context.MODE_PRIVATE).edit()
				.putString("usename", "13900000004").putString("password", "pw4").commit();
		// `entryMode` "2", `autoLoginType` "pw" and the `type` extra "2" put the screen in bind
		// mode for the saved account.
		app.entryMode = "2";
		app.autoLoginType = "pw";
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class,
				new Intent(app, LoginActivity.class).putExtra("type", "2")).setup().get();
		LoginActivity.tencentApi.logout(a);
		// The `ydsport.qq.openid` property is set only around the click and cleared in `finally`,
		// so no later test sees it.
		System.setProperty("ydsport.qq.openid", "bind-13900000004");
		try {
			a.findViewById(R.id.new_login_btn).performClick();
			Stub.waitFor(a::isFinishing);
		} finally {
			System.clearProperty("ydsport.qq.openid");
		}
		// Binding ends with result code 1000, `RC` "1" in the result Intent, and `entryMode` reset
		// to "0".
		assertEquals(1000, shadowOf(a).getResultCode());
		assertEquals("1", shadowOf(a).getResultIntent().getStringExtra("RC"));
		assertEquals("0", app.entryMode);
	}
}
