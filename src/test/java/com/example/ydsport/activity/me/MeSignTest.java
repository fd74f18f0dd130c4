/*
 * Enters the user in an event, then checks that the sign-up list shows it and that tapping it
 * signs in just once. A second tap on the same row gives the already-signed-in toast, which shows
 * the server kept the first sign-in.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My sign-ups list the events entered; a tap signs in once. */
@RunWith(RobolectricTestRunner.class)
public class MeSignTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void signInToAnEnteredEventOnce() throws Exception {
		String token = MeStub.login(context, "13800000701", "abc123");
		// Enrolling in the event with mge_id 11 gives the sign-up list its one entry.
		MeStub.get("/match/Match.ashx?m=12&mge_id=11&Player_ids=1&token=" + token);
		MeMySignActivity act = Robolectric.buildActivity(MeMySignActivity.class).setup().get();
		MeStub.waitFor(() -> act.adapter.getCount() == 1);
		assertEquals("城市羽毛球公开赛", act.actionDataList.get(0).getName());
		act.listView.performItemClick(null, act.listView.getHeaderViewsCount(), 0);
		// Each tap waits for its own toast text, since the sign-in answer arrives asynchronously.
		MeStub.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
		act.listView.performItemClick(null, act.listView.getHeaderViewsCount(), 0);
		MeStub.waitFor(() -> "已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已经签到过了", ShadowToast.getTextOfLatestToast());
	}
}
