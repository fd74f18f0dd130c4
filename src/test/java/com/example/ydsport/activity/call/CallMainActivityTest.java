/*
 * Checks that the discover menu lists five entries and that tapping each opens its own screen, in
 * order. A user is first signed up and logged in through the stub server. The third screen, the
 * vote page, is also started from the captured intent to check which page its web view loads.
 */
package com.example.ydsport.activity.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.cf.CFMainActivity;
import com.example.ydsport.activity.live.LiveMainActivity;
import com.example.ydsport.activity.me.MyShakeListAct;
import com.example.ydsport.activity.train.TrainMainActivity;
import com.example.ydsport.utils.Application_ttd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallMainActivityTest {

	/** Job 7: each entry of the discover menu opens its screen; the vote page shows the vote list. */
	@Test
	public void eachEntryOpensItsScreen() throws Exception {
		// The last argument is false, so the user is logged in but not also registered as an
		// athlete.
		CallStub.login(Application_ttd.getInstance(), "13600000501", false);
		CallMainActivity m = Robolectric.buildActivity(CallMainActivity.class).setup().get();
		ListView list = m.findViewById(R.id.common_list);
		assertEquals(5, list.getAdapter().getCount());
		Class<?>[] screens = { CFMainActivity.class, MyShakeListAct.class, CfVoteWebViewActivity.class,
				TrainMainActivity.class, LiveMainActivity.class };
		for (int k = 0; k < screens.length; k++) {
			// Clicking by index k means the screens array must stay in the same order as the
			// adapter's rows.
			shadowOf(list).performItemClick(k);
			// Takes the intent off the started-activity queue, so each pass of the loop sees only
			// the screen that its own click opened.
			Intent i = shadowOf(m).getNextStartedActivity();
			assertEquals(screens[k].getName(), i.getComponent().getClassName());
			// Index 2 is CfVoteWebViewActivity, so only that intent is used to start a real
			// activity and read what its web view last loaded.
			if (k == 2) {
				CfVoteWebViewActivity vote = Robolectric.buildActivity(CfVoteWebViewActivity.class, i).setup().get();
				String url = shadowOf((WebView) vote.findViewById(R.id.web)).getLastLoadedUrl();
				assertTrue(url, url.contains("/Vote/List.aspx") && url.contains("act_id="));
			}
		}
	}
}
