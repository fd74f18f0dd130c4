/*
 * Robolectric tests for the event list screen `ActionActivity` and the city picker. `names` joins
 * the names of the seed events 1001 to 1003 in list order, so its string checks both which events
 * are shown and their order. `reload` clears the list, taps a control and waits until that string
 * matches. `Application_ttd` is shared, so any location or city a test sets is put back before the
 * test ends. `settle` runs after every test.
 */
package com.example.ydsport.activity.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.bean.ActionCityDto;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.utils.Application_ttd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionListTest {

	/**
	 * JUnit runs this after each test, including one that fails.
	 */
	@After
	public void settle() throws Exception {
		CallStub.settle();
	}

	private static String names(ActionActivity a) {
		StringBuilder b = new StringBuilder();
		// only the seed events: other tests of the suite add matches of their own to the same server
		for (ActionDataDto d : a.actionList) if (String.valueOf(d.getId()).matches("100[123]")) b.append(d.getName()).append(';');
		return b.toString();
	}

	private static void reload(ActionActivity a, int viewId, String expect) throws Exception {
		// Clearing the list first stops the wait from passing on the old list. That old list would
		// already match when a filter gives back the same events as before.
		a.actionList.clear();
		a.findViewById(viewId).performClick();
		CallStub.waitFor(() -> names(a).equals(expect));
		assertEquals(expect, names(a));
	}

	/** Job 1: the list loads (real-name events by default), refreshes, loads more, and each filter reloads it. */
	@Test
	public void listPagesRefreshesAndFilters() throws Exception {
		CallStub.login(Application_ttd.getInstance(), "13600000101", false);
		ActionActivity a = Robolectric.buildActivity(ActionActivity.class).setup().get();
		CallStub.waitFor(() -> names(a).equals("城市羽毛球公开赛;春季联赛;"));
		assertEquals("城市羽毛球公开赛;春季联赛;", names(a));
		// `onRefresh(false)` loads the next page, so `pageIndex` becomes 2. The seed events stay
		// as they were because no more seed events follow. `onRefresh(true)` below sets
		// `pageIndex` back to 1.
		a.onRefresh(false);
		CallStub.waitFor(() -> a.pageIndex == 2 && a.loadingHelper != null);
		assertEquals("城市羽毛球公开赛;春季联赛;", names(a));
		a.onRefresh(true);
		CallStub.waitFor(() -> a.pageIndex == 1);
		reload(a, R.id.ll_sm3, "周末匿名友谊赛;");
		reload(a, R.id.ll_sm1, "城市羽毛球公开赛;周末匿名友谊赛;春季联赛;");
		reload(a, R.id.ll_gamestyle4, "春季联赛;");
		reload(a, R.id.ll_gamestyle1, "城市羽毛球公开赛;周末匿名友谊赛;春季联赛;");
		reload(a, R.id.ll_jifen2, "城市羽毛球公开赛;");
		reload(a, R.id.ll_jifen1, "城市羽毛球公开赛;周末匿名友谊赛;春季联赛;");
		// With a location set, the same filter returns the three seed events in a different order.
		Application_ttd.getInstance().latitude = "39.99";
		Application_ttd.getInstance().longitude = "116.30";
		reload(a, R.id.ll_jifen1, "春季联赛;城市羽毛球公开赛;周末匿名友谊赛;");
		// The location is cleared before the no-location case and so that later tests see no
		// location.
		Application_ttd.getInstance().latitude = Application_ttd.getInstance().longitude = "";
		a.actionLoader.onReceiveLocation(null);   // no fix: the list empties and its view is told
		// The count being exactly headers plus footers means no data rows remain.
		assertEquals(a.pullListView.getHeaderViewsCount() + a.pullListView.getFooterViewsCount(), a.pullListView.getCount());
		((EditText) a.findViewById(R.id.et_call_input)).setText("友谊");
		reload(a, R.id.ib_call_search, "周末匿名友谊赛;");
		((EditText) a.findViewById(R.id.et_call_input)).setText("没有这个");
		a.findViewById(R.id.ib_call_search).performClick();
		CallStub.waitFor(() -> "未搜索到相关内容".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("未搜索到相关内容", ShadowToast.getTextOfLatestToast());
	}

	/** Job 2: the city list comes from the server; the chosen city is stored and the list reloads for it. */
	@Test
	public void chosenCityIsStoredAndReloadsTheList() throws Exception {
		CallStub.login(Application_ttd.getInstance(), "13600000102", false);
		ActionActivity a = Robolectric.buildActivity(ActionActivity.class).setup().get();
		CallStub.waitFor(() -> a.actionList.size() == 2);
		a.findViewById(R.id.tv_call_dress).performClick();
		// The city picker is started for a result. Its intent `i` is reused when the result is
		// delivered by hand.
		Intent i = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(ActionCheckCitiActivity.class.getName(), i.getComponent().getClassName());
		ActionCheckCitiActivity c = Robolectric.buildActivity(ActionCheckCitiActivity.class, i).setup().get();
		ListView cities = c.findViewById(R.id.lv_action_city);
		// The picker fills its adapter after loading, so the test waits for the adapter to exist
		// and hold two cities.
		CallStub.waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 2);
		// Picking position 1 stores city id "2", sets result code 100 and finishes the picker.
		shadowOf(cities).performItemClick(1);
		assertEquals("2", Application_ttd.getInstance().cityId);
		assertEquals(100, shadowOf(c).getResultCode());
		assertTrue(c.isFinishing());
		Intent back = shadowOf(c).getResultIntent();
		assertEquals("上海", ((ActionCityDto) back.getSerializableExtra("listActionCityDto")).getName());
		// The list is widened to all three events first, so the reload for the chosen city starts
		// from the full listing.
		a.findViewById(R.id.ll_sm1).performClick();
		CallStub.waitFor(() -> a.actionList.size() == 3);
		a.actionList.clear();
		// The returned city reloads the list down to the single event in that city, and the city
		// name is shown on the button.
		shadowOf(a).receiveResult(i, 100, back);
		CallStub.waitFor(() -> a.actionList.size() == 1);
		assertEquals("周末匿名友谊赛;", names(a));
		assertEquals("上海", ((android.widget.TextView) a.findViewById(R.id.tv_call_dress)).getText().toString());
		// `cityId` is cleared so later tests see no chosen city.
		Application_ttd.getInstance().cityId = "";
	}

	/** Filters start again from page one; a tapped event opens the detail screen of its type. */
	@Test
	public void filtersResetThePageAndTapsRouteByType() throws Exception {
		CallStub.login(Application_ttd.getInstance(), "13600000103", false);
		ActionActivity a = Robolectric.buildActivity(ActionActivity.class).setup().get();
		CallStub.waitFor(() -> names(a).equals("城市羽毛球公开赛;春季联赛;"));
		a.onRefresh(false);
		a.onRefresh(false);
		// Two load-mores from page 1 leave `pageIndex` at 3. The filter tap below sets it back to
		// 1.
		assertEquals(3, a.pageIndex);
		reload(a, R.id.ll_sm1, "城市羽毛球公开赛;周末匿名友谊赛;春季联赛;");
		assertEquals(1, a.pageIndex);
		ListView list = a.pullListView;
		int h = list.getHeaderViewsCount();
		Class<?>[] expect = { ActionDisActivity.class, ActionNiMingDisAct.class };
		for (int k = 0; k < 2; k++) {
			// Finds the list position of event 1001 and then 1002. If the id is missing, the scan
			// runs past the end and throws.
			int at = 0;
			while (!("100" + (k + 1)).equals(a.actionList.get(at).getId())) at++;
			shadowOf(list).performItemClick(h + at);
			Intent i = CallStub.started(a, expect[k]);
			assertEquals(a.actionList.get(at).getId(), ((ActionDataDto) i.getSerializableExtra("ActionDataDto")).getId());
			// Opening event 1001 sets `matchType` to 1, and opening event 1002 sets it to 0.
			assertEquals(1 - k, Application_ttd.getInstance().matchType);
		}
	}
}
