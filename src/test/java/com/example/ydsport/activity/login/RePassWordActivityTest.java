/*
 * Robolectric tests of password reset, by SMS code and by email. The phone and profile-email cases
 * start from an account made with `Stub.register`, and success shows as the screen finishing. The
 * phone case then proves the new password with a login request through `Stub.get`. An unknown
 * email on `ReEmailActivity` must give a toast and keep the screen open.
 */
package com.example.ydsport.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.example.ydsport.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RePassWordActivityTest {

	@Test
	public void resetByPhoneCodeThenLogInWithTheNewPassword() throws Exception {
		Stub.register("13600000001", "old");
		ActivityController<RePassWordActivity> screen = Robolectric.buildActivity(RePassWordActivity.class).setup();
		RePassWordActivity a = screen.get();
		a.phoneEdit.setText("13600000001");
		a.resendButton.performClick();
		// The resend button turns disabled once the countdown starts; only then is the code read
		// with `Stub.code`.
		Stub.waitFor(() -> !a.resendButton.isEnabled());
		((EditText) a.pageViews.get(0).findViewById(R.id.et_recode)).setText(Stub.code("13600000001"));
		((EditText) a.pageViews.get(0).findViewById(R.id.et_newpass)).setText("new");
		((EditText) a.pageViews.get(0).findViewById(R.id.et_renewpass)).setText("new");
		a.pageViews.get(0).findViewById(R.id.sure).performClick();
		Stub.waitFor(a::isFinishing);
		assertTrue(a.isFinishing());
		// The last broadcast sent must carry the reset phone in its `phone` extra.
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("13600000001", sent.get(sent.size() - 1).getStringExtra("phone"));
		// A login with the new password must return `RtCode` "1".
		assertEquals("1", Stub.get("/User/UserHandle.ashx?m=0&un=13600000001&pswd=new").getString("RtCode"));
		screen.destroy();   // the countdown goes on for a minute: it must not lay out this screen in later tests
	}

	@Test
	public void resetByTheProfileEmailSendsTheMail() throws Exception {
		Stub.register("13600000002", "pw");
		// The m=15 request, made with the account's token, sets profile property 5 to the email,
		// so the email page has an account to match.
		Stub.get("/User/UserHandle.ashx?m=15&prop_id=5&prop_value=u2@example.com&token=" + Stub.token("13600000002", "pw"));
		RePassWordActivity a = Robolectric.buildActivity(RePassWordActivity.class).setup().get();
		// `linearEmail` switches to the email page, index 1 of `pageViews`, whose `tv_sure` sends
		// the request.
		a.findViewById(R.id.linearEmail).performClick();
		a.emailEdit.setText("u2@example.com");
		a.pageViews.get(1).findViewById(R.id.tv_sure).performClick();
		Stub.waitFor(a::isFinishing);
		assertEquals("重置密码邮件已发送", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void resetByUnknownEmailIsRefused() throws Exception {
		ReEmailActivity a = Robolectric.buildActivity(ReEmailActivity.class).setup().get();
		a.emailInput.setText("nobody@example.com");
		a.findViewById(R.id.tv_sure).performClick();
		Stub.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("该邮箱未绑定帐号", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
	}
}
