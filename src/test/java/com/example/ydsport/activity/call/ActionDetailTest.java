/*
 * Robolectric tests for the event detail screens. They reach these screens the way a user would,
 * by tapping an event in the list. `open` loads the event list, widens it from two events to three
 * and taps row k. It returns the intent the tap started. `choose` builds on `open(0, ...)` and
 * goes on through the detail screen into item choice. Neither helper logs in, so each caller must
 * call `CallStub.login` first. The logged-in user is kept in the shared `Application_ttd`
 * instance.
 */
package com.example.ydsport.activity.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.utils.Application_ttd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ActionDetailTest {

	/** Opens the real-name event's detail and its item choice (ActionCanActivity) with item k chosen. */
	static ActionCanActivity choose(int k) throws Exception {
		ActionDisActivity d = Robolectric.buildActivity(ActionDisActivity.class, open(0, ActionDisActivity.class)).setup().get();
		// Both parts of the condition must hold before the sign row is tapped, so the choice
		// screen opens only after all three items have loaded.
		CallStub.waitFor(() -> d.actionDataList.size() == 3 && d.loadMode == 1);
		d.findViewById(R.id.ll_action_sign).performClick();
		ActionCanActivity can = Robolectric.buildActivity(ActionCanActivity.class, CallStub.started(d, ActionCanActivity.class)).setup().get();
		// The row is made fresh from the adapter, with the list view as its parent. Its choose
		// icon is clicked directly, without scrolling the list.
		can.adapter.getView(k, null, (android.view.ViewGroup) can.findViewById(R.id.pullListView1)).findViewById(R.id.iv_ischose).performClick();
		// The wait ends only once the choice screen records item k as chosen. Callers can then tap
		// confirm straight away.
		CallStub.waitFor(() -> can.position == k);
		return can;
	}

	/** Taps the list's event number k (all events listed) and returns the detail screen it opens. */
	static Intent open(int k, Class<?> screen) throws Exception {
		ActionActivity a = Robolectric.buildActivity(ActionActivity.class).setup().get();
		// The default listing holds two events. Clicking ll_sm1 widens it to three, and that is
		// the listing the index k refers to.
		CallStub.waitFor(() -> a.actionList.size() == 2);
		a.findViewById(R.id.ll_sm1).performClick();
		CallStub.waitFor(() -> a.actionList.size() == 3);
		// Item-click positions count header views, so the header count is added. For example, with
		// one header, k = 0 becomes position 1.
		shadowOf(a.pullListView).performItemClick(a.pullListView.getHeaderViewsCount() + k);
		return CallStub.started(a, screen);
	}

	/**
	 * The view must be a TextView, or the cast throws.
	 */
	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Job 3: the detail shows the event and its items; share, call, rules and schedule open their screens. */
	@Test
	public void detailShowsEventItemsAndOpensItsPages() throws Exception {
		// The detail screen reads the logged-in user from `Application_ttd`, so login must come
		// before any activity is built.
		CallStub.login(Application_ttd.getInstance(), "13600000201", true);
		ActionDisActivity d = Robolectric.buildActivity(ActionDisActivity.class, open(0, ActionDisActivity.class)).setup().get();
		CallStub.waitFor(() -> d.actionDataList.size() == 3 && d.loadMode == 1);
		assertEquals("城市羽毛球公开赛", text(d, R.id.tv_action_name));
		assertEquals("体育中心", text(d, R.id.tv_action_place));
		assertEquals("13800000000", text(d, R.id.tv_action_phone));
		assertEquals("男子单打", d.actionDataList.get(0).getName());
		assertTrue(text(d, R.id.project).contains("你还没有报名"));
		d.findViewById(R.id.tv_call_share).performClick();
		AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(4, share.getListView().getCount());
		// No assertion follows this click. The share item only has to run without throwing.
		shadowOf(share).clickOnItem(0);
		d.findViewById(R.id.phone1).performClick();
		CallStub.click("确定");
		// Other screens may have been started before the dial intent. The loop drains the
		// started-intent queue until it finds ACTION_DIAL. If there is none, `call` is null and
		// the next assertion throws.
		Intent call = shadowOf(d).getNextStartedActivity();
		while (call != null && !Intent.ACTION_DIAL.equals(call.getAction())) call = shadowOf(d).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, call.getAction());
		assertEquals("tel:13800000000", call.getDataString());
		// Both views open `ActionWebViewActivity`. Each page must load exactly the URL passed in
		// the "weburl" extra.
		int[] pages = { R.id.web, R.id.web1 };
		for (int page : pages) {
			d.findViewById(page).performClick();
			Intent w = CallStub.started(d, ActionWebViewActivity.class);
			ActionWebViewActivity web = Robolectric.buildActivity(ActionWebViewActivity.class, w).setup().get();
			String url = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
			assertEquals(w.getStringExtra("weburl"), url);
			assertTrue(url, url.contains("Rule.aspx") && url.contains("matchid=1001"));
			// Cutting from "/match/" turns the full URL into the path that `CallStub.raw` fetches.
			// This relies on the URL containing that segment.
			assertTrue(CallStub.raw(url.substring(url.indexOf("/match/"))).contains("男子双打"));
		}
	}

	/** Job 4: an anonymous event opens its own detail screen, which lists its items the same way. */
	@Test
	public void anonymousEventDetailListsItsItems() throws Exception {
		CallStub.login(Application_ttd.getInstance(), "13600000202", false);
		// Index 1 is the second of the three listed events.
		ActionNiMingDisAct d = Robolectric.buildActivity(ActionNiMingDisAct.class, open(1, ActionNiMingDisAct.class)).setup().get();
		CallStub.waitFor(() -> d.actionDataList.size() == 2);
		assertEquals("周末匿名友谊赛", text(d, R.id.tv_action_name));
		assertEquals("单打", d.actionDataList.get(0).getName());
		CallStub.waitFor(() -> d.projectView.getText().toString().contains("你还没有报名"));
		// Repeating the waited condition makes the test fail at this point if the text is missing,
		// whatever the wait itself does on timeout.
		assertTrue(d.projectView.getText().toString().contains("你还没有报名"));
		d.findViewById(R.id.ll_action_sign).performClick();
		Intent can = CallStub.started(d, ActionCanActivity.class);
		assertNotNull(can);
	}
}
