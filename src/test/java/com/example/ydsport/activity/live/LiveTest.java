/*
 * Robolectric tests that walk the live-video screens and also query the live search endpoint
 * directly. The first test chains screens: each click makes the current activity start another,
 * `next` takes that Intent, and `buildActivity` opens the following screen from it. The screens
 * load their lists off the main thread, so each check on loaded data first goes through `waitFor`.
 * The second test skips the UI and checks how the search endpoint filters through `get`.
 */
package com.example.ydsport.activity.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {

	/**
	 * Polls `cond` at most 200 times with a 50 ms sleep each, so it gives up after about 10
	 * seconds. It returns quietly on timeout, and the assertion that follows is what fails.
	 */
	static void waitFor(BooleanSupplier cond) throws InterruptedException {
		for (int i = 0; i < 200 && !cond.getAsBoolean(); i++) {
			Thread.sleep(50);
			// Runs work queued on the main looper between checks. Results posted back from
			// background threads only reach views and fields through this, so without it `cond`
			// could never turn true.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static Intent next(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Asks the adapter for its row 0 view, with no recycled view or parent, and takes the grid
	 * inside it. Callers use it both to count grid cells and to click one.
	 */
	private static GridView grid(android.widget.BaseAdapter adapter) {
		return (GridView) adapter.getView(0, null, null).findViewById(R.id.gridView);
	}

	/** Taps the first cell of the video grid in row 0 of a live list. */
	private static void tapFirstVideo(android.widget.BaseAdapter adapter) {
		// Clicks position 0 with a null view and id 0, which is enough for the grid's item
		// listener to start the next screen.
		grid(adapter).performItemClick(null, 0, 0);
	}

	@Test
	public void homeMoreAlbumDetailAndSearch() throws Exception {
		LiveMainActivity home = Robolectric.buildActivity(LiveMainActivity.class).setup().get();
		waitFor(() -> !home.displayedSections.isEmpty());
		assertEquals(5, home.pages.size());
		assertEquals("赛事专辑", home.displayedSections.get(1).getName());
		home.findViewById(R.id.tv_more).performClick();
		Intent more = next(home);
		// The more button passes `TypeId` 1. Built with that Intent, `LiveAblumActivity` shows the
		// live list rather than the album list it shows without extras.
		assertEquals("1", more.getStringExtra("TypeId"));

		LiveAblumActivity live = Robolectric.buildActivity(LiveAblumActivity.class, more).setup().get();
		waitFor(() -> !live.displayedSections.isEmpty());
		assertEquals("精彩直播", live.displayedSections.get(0).getName());

		// the album list (no extras), then an album: its videos
		LiveAblumActivity albums = Robolectric.buildActivity(LiveAblumActivity.class).setup().get();
		waitFor(() -> !albums.displayedSections.isEmpty());
		tapFirstVideo(albums.adapter);
		Intent album = next(albums);
		assertEquals(LiveAblumDetilActivity.class.getName(), album.getComponent().getClassName());
		LiveAblumDetilActivity detail = Robolectric.buildActivity(LiveAblumDetilActivity.class, album).setup().get();
		waitFor(() -> !detail.displayedSections.isEmpty());
		assertEquals(1, detail.pages.size());
		assertEquals("城市马拉松", detail.displayedSections.get(0).getName());
		// the pager header is in the list, as on the album list
		assertEquals(((ListView) albums.findViewById(R.id.pullListView1)).getHeaderViewsCount(),
				((ListView) detail.findViewById(R.id.pullListView1)).getHeaderViewsCount());

		// a video of the album opens the item detail with its three pages
		tapFirstVideo(detail.adapter);
		Intent item = next(detail);
		assertEquals(LiveDetilActivity.class.getName(), item.getComponent().getClassName());
		LiveDetilActivity page = Robolectric.buildActivity(LiveDetilActivity.class, item).setup().get();
		page.findViewById(R.id.ll_team3).performClick();
		assertEquals(View.VISIBLE, page.findViewById(R.id.line3).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.line2).getVisibility());

		// search from the home screen: Shanghai results, then the city and time chips, once each
		home.findViewById(R.id.iv_search).performClick();
		LiveSearchActivity search = Robolectric.buildActivity(LiveSearchActivity.class, next(home)).setup().get();
		// The grid must reach three cells, the same count the endpoint returns for `city_id` 2 in
		// the second test.
		waitFor(() -> grid(search.searchAdapter).getAdapter().getCount() == 3);
		assertEquals(3, grid(search.searchAdapter).getAdapter().getCount());
		search.findViewById(R.id.seth).performClick();
		waitFor(() -> search.cityTimeLayout.getChildCount() > 0);
		View firstChip = search.cityTimeLayout.getChildAt(0);
		search.findViewById(R.id.seth).performClick();
		// A second tap on `seth` must rebuild the chips rather than add to them. So the wait holds
		// until child 0 is a new view, and then exactly three city chips and two time chips must
		// remain.
		waitFor(() -> search.cityTimeLayout.getChildCount() > 0 && search.cityTimeLayout.getChildAt(0) != firstChip);
		assertEquals(3, search.cityTimeLayout.getChildCount());
		assertEquals(2, search.timeLayout.getChildCount());
		TextView first = (TextView) search.cityTimeLayout.getChildAt(0).findViewById(R.id.tv_ct);
		assertEquals("北京", first.getText().toString());
	}

	private static JSONObject get(String pathAndQuery) throws Exception {
		try (InputStream in = new URL("http://server.example" + pathAndQuery).openStream();
				Scanner s = new Scanner(in, "UTF-8")) {
			// The `\\A` delimiter matches only the start of input, so `next()` returns the whole
			// body as one token. An empty body makes `next()` throw `NoSuchElementException`.
			return new JSONObject(s.useDelimiter("\\A").next());
		}
	}

	@Test
	public void searchFiltersByCityYearAndKeyword() throws Exception {
		// The m=6 search takes `city_id`, `year` and `keyword`: city 2 alone gives three rows, the
		// percent-encoded keyword with year 2025 gives one row with `Id` 105, and city 3 with year
		// 2026 gives none.
		JSONArray shanghai = get("/Video/Live.ashx?m=6&city_id=2&year=&keyword=&startindex=0").getJSONArray("Data");
		assertEquals(3, shanghai.length());
		JSONArray found = get("/Video/Live.ashx?m=6&city_id=&year=2025&keyword=%E5%8D%8A%E5%86%B3%E8%B5%9B&startindex=0").getJSONArray("Data");
		assertEquals(1, found.length());
		assertEquals(105, found.getJSONObject(0).getInt("Id"));
		assertEquals(0, get("/Video/Live.ashx?m=6&city_id=3&year=2026&keyword=&startindex=0").getJSONArray("Data").length());
	}
}
