/*
 * Drives the profile edit and password reset screens for a logged-in user, then checks the stored
 * log-in and what the server returns afterwards. Each test calls MeStub.login first so the
 * activity finds a session. It then builds the activity, types into its fields and clicks. Saving
 * runs asynchronously, so MeStub.waitFor is given the condition that marks the end before any
 * result is read.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.example.ydsport.R;
import com.example.ydsport.utils.FileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Profile field change and password change against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MeProfileTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void changedNameIsStoredOnServerAndInLogin() throws Exception {
		MeStub.login(context, "13800000101", "abc123");
		// The edit screen opens with a title, a property id and the value shown before editing;
		// the test then replaces that value with 新名字.
		Intent intent = new Intent(context, MyBaseMessageChangeAct.class).putExtra("title", "姓名")
				.putExtra("prop_id", -1).putExtra("prop_value", "T13800000101");
		MyBaseMessageChangeAct act = Robolectric.buildActivity(MyBaseMessageChangeAct.class, intent).setup().get();
		((EditText) act.findViewById(R.id.et_value)).setText("新名字");
		act.findViewById(R.id.bt_save).performClick();
		// The activity finishing marks the end of the save round trip; reading FileStore or the
		// server before it would race the request.
		MeStub.waitFor(act::isFinishing);
		assertEquals("新名字", FileStore.loadLoginDto().getUser().getName());
		// Logging in again on the server shows the name was stored there too, not only in the
		// local log-in copy.
		assertEquals("新名字", MeStub.get("/User/UserHandle.ashx?m=0&un=13800000101&pswd=abc123")
				.getJSONObject("User").getString("Name"));
	}

	@Test
	public void passwordRulesThenChange() throws Exception {
		MeStub.login(context, "13800000102", "abc123");
		ResetPasswardAct act = Robolectric.buildActivity(ResetPasswardAct.class).setup().get();
		EditText old = act.findViewById(R.id.et_old_pw), pw = act.findViewById(R.id.et_new_pw),
				sure = act.findViewById(R.id.et_sure_pw);
		old.setText("abc123");
		pw.setText("xyz789");
		assertFalse(act.findViewById(R.id.bt_reset_pw).isEnabled());   // all three are needed
		sure.setText("xyz780");
		assertTrue(act.findViewById(R.id.bt_reset_pw).isEnabled());
		act.findViewById(R.id.bt_reset_pw).performClick();
		// A mismatched confirmation is refused with a toast, and the new-password field is
		// cleared, so it has to be typed again before the second attempt.
		assertEquals("两次输入的密码不同，请重新输入", ShadowToast.getTextOfLatestToast());
		assertEquals("", pw.getText().toString());
		pw.setText("xyz789");
		sure.setText("xyz789");
		act.findViewById(R.id.bt_reset_pw).performClick();
		// The change is asynchronous, so the wait keeps logging in with the new password until the
		// server answers RtCode 1; an exception while the change is pending counts as not yet.
		MeStub.waitFor(() -> {
			try {
				return "1".equals(MeStub.get("/User/UserHandle.ashx?m=0&un=13800000102&pswd=xyz789").getString("RtCode"));
			} catch (Exception e) {
				return false;
			}
		});
		assertEquals("1", MeStub.get("/User/UserHandle.ashx?m=0&un=13800000102&pswd=xyz789").getString("RtCode"));
	}
}
