/*
 * Robolectric tests of sign-up with an SMS code. `fill` types every form field, and the send
 * button's countdown runs through `checkHandler`. Sign-up success is checked twice: by the
 * `LoginActivity` Intent the screen starts, and by a later login through `Stub.get`. Refusals are
 * checked by a toast or a new dialog with no screen started, and the countdown test feeds tick
 * texts straight to the handler.
 */
package com.example.ydsport.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.widget.EditText;

import com.example.ydsport.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisActivityTest {

	private static void type(RegisActivity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Types the form fields in order. The second argument goes into `et_regis_usename`, and the
	 * nickname is always "Nick".
	 */
	private static void fill(RegisActivity a, String phone, String pw, String confirm, String code) {
		type(a, R.id.et_regis_phone, phone);
		type(a, R.id.et_regis_usename, pw);
		type(a, R.id.et_regis_sure, confirm);
		type(a, R.id.et_regis_code, code);
		type(a, R.id.et_regis_nc, "Nick");
	}

	@Test
	public void signUpWithSmsCodeThenLogIn() throws Exception {
		ActivityController<RegisActivity> screen = Robolectric.buildActivity(RegisActivity.class).setup();
		RegisActivity a = screen.get();
		type(a, R.id.et_regis_phone, "13700000001");
		a.findViewById(R.id.tv_regis_send).performClick();
		Stub.waitFor(() -> !a.sendCodeButton.isEnabled());
		// The first countdown tick reads "59 s", and the button stays disabled while it runs.
		assertEquals("59 s", a.sendCodeButton.getText().toString());
		fill(a, "13700000001", "secret", "secret", Stub.code("13700000001"));
		a.findViewById(R.id.tv_regis_suresend).performClick();
		Stub.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
		// On success the screen opens `LoginActivity` with the phone in the `un` extra, and
		// logging in with that phone and password returns `RtCode` "1".
		assertEquals("13700000001", i.getStringExtra("un"));
		assertEquals("1", Stub.get("/User/UserHandle.ashx?m=0&un=13700000001&pswd=secret").getString("RtCode"));
		screen.destroy();   // the countdown goes on for a minute: it must not lay out this screen in later tests
	}

	@Test
	public void mismatchedPasswordsAndWrongCodeAreRefused() throws Exception {
		RegisActivity a = Robolectric.buildActivity(RegisActivity.class).setup().get();
		fill(a, "13700000002", "secret", "other", "000000");
		a.findViewById(R.id.tv_regis_suresend).performClick();
		// The mismatch is caught on the click itself, before any request: the toast shows at once
		// and the confirm field is cleared.
		assertEquals("请确认密码", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) a.findViewById(R.id.et_regis_sure)).getText().toString());
		// Its result is ignored; the submission types 000000 as the code.
		Stub.code("13700000002");
		fill(a, "13700000002", "secret", "secret", "000000");
		a.findViewById(R.id.tv_regis_suresend).performClick();
		android.app.Dialog loading = ShadowDialog.getLatestDialog(); // the reply's message dialog follows it
		Stub.waitFor(() -> ShadowDialog.getLatestDialog() != loading);
		assertNotNull(loading);
		assertTrue(ShadowDialog.getLatestDialog() != loading);
		assertNull(shadowOf(a).getNextStartedActivity());
		// The refused sign-up creates no account, so a login with it returns `RtCode` "0".
		assertEquals("0", Stub.get("/User/UserHandle.ashx?m=0&un=13700000002&pswd=secret").getString("RtCode"));
	}

	@Test
	public void countdownEndsWithTheButtonBack() {
		RegisActivity a = Robolectric.buildActivity(RegisActivity.class).setup().get();
		Message m = Message.obtain();
		m.obj = "2 s";
		// `handleMessage` is called directly with a tick's text. "2 s" keeps the button disabled,
		// while "1 s" ends the countdown, enabling the button and restoring its label.
		a.checkHandler.handleMessage(m);
		assertFalse(a.sendCodeButton.isEnabled());
		m.obj = "1 s";
		a.checkHandler.handleMessage(m);
		assertTrue(a.sendCodeButton.isEnabled());
		assertEquals("发送验证码", a.sendCodeButton.getText().toString());
	}
}
