/*
 * Checks that two users' 5 km results are ranked in the senior screen reached from the hub. Two
 * accounts each post a RUND5 result with m=6, and the second login leaves 13800000501 as the
 * current user. The test then walks from the hub to CFMySport to MeMySeniorActivity, building each
 * screen from the intent the previous one started. It ends by switching the ranking to the view
 * limited to the user and friends.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.activity.cf.CFMySport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hub shows the user; its senior row leads through my sports to the ranking of one sport. */
@RunWith(RobolectricTestRunner.class)
public class MeHubSeniorTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void hubOpensTheRankingOfASport() throws Exception {
		// The other user logs in first so that the later login leaves 13800000501 as the current
		// user of the hub.
		String other = MeStub.login(context, "13800000502", "abc123");
		MeStub.get("/SportResult/sportresult.ashx?m=6&Content=5km&CategoryCode=RUND5&Result=1500&token=" + other);
		String token = MeStub.login(context, "13800000501", "abc123");
		// A result of 1800 against the other user's 1500.
		MeStub.get("/SportResult/sportresult.ashx?m=6&Content=5km&CategoryCode=RUND5&Result=1800&token=" + token);

		MeMainActivity hub = Robolectric.buildActivity(MeMainActivity.class).setup().get();
		// The hub's name label shows the second, current login.
		assertEquals("T13800000501", ((TextView) hub.findViewById(R.id.tv_name)).getText().toString());
		hub.findViewById(R.id.rl_my_senior).performClick();
		Intent sports = shadowOf(hub).getNextStartedActivity();
		CFMySport mySport = Robolectric.buildActivity(CFMySport.class, sports).setup().get();
		ListView list = mySport.findViewById(R.id.lv_my_sport);
		MeStub.waitFor(() -> list.getAdapter().getCount() > 0);
		// performItemClick with a null view runs the list's item listener for the first sport.
		list.performItemClick(null, 0, 0);
		Intent ranking = shadowOf(mySport).getNextStartedActivity();
		assertEquals(MeMySeniorActivity.class.getName(), ranking.getComponent().getClassName());

		MeMySeniorActivity senior = Robolectric.buildActivity(MeMySeniorActivity.class, ranking).setup().get();
		MeStub.waitFor(() -> senior.seniorItems.size() == 2);
		// 1500 is the shorter time, so the other user ranks first among the two entries.
		assertEquals("T13800000502", senior.seniorItems.get(0).getUserName());   // the shorter time first
		// The other user is no friend, so the ll1 view drops to one row, the current user's own.
		senior.findViewById(R.id.ll1).performClick();   // only me and my friends
		MeStub.waitFor(() -> senior.seniorItems.size() == 1);
		assertEquals("T13800000501", senior.seniorItems.get(0).getUserName());
	}
}
