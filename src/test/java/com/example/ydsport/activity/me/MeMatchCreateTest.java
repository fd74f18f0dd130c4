/*
 * Builds a match through the creation form and then finds it through the other screens. The create
 * helper chains three activities by hand: it peeks each for-result request intent, builds the next
 * screen from it, and later hands that screen's result intent back with receiveResult. Activities
 * built with buildActivity are not linked to one another, so results only travel this way. The
 * organising tests reuse next and create.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.Tap;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Create a match with items, then find it in my matches, its detail and the event list. */
@RunWith(RobolectricTestRunner.class)
public class MeMatchCreateTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Starts the activity the given one started last, as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Consumes the started intent, so the following call sees the one after; the class check
		// fails the test at once if a different screen was started.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(type, i).setup().get();
	}

	/** Creates a match through the form: two men singles, women singles, men doubles. */
	static MeMyActionActivity create(String name) throws Exception {
		MeMyActionActivity form = Robolectric.buildActivity(MeMyActionActivity.class).setup().get();
		((EditText) form.findViewById(R.id.et_game_name)).setText(name);
		((EditText) form.findViewById(R.id.et_money)).setText("30");
		((TextView) form.findViewById(R.id.tv_start_time)).setText("2026-07-01");
		((TextView) form.findViewById(R.id.tv_end_time)).setText("2026-07-02");
		form.findViewById(R.id.rl_project).performClick();
		// peek leaves the for-result request queued for next to consume, and its intent is kept to
		// deliver the list's result to the form.
		Intent toList = shadowOf(form).peekNextStartedActivityForResult().intent;
		MeCheckProjectActivity list = next(form, MeCheckProjectActivity.class);
		Tap.on(list.findViewById(R.id.ll_checkproject));
		Intent toAdd = shadowOf(list).peekNextStartedActivityForResult().intent;
		MeCheckProjectAddActivity add = next(list, MeCheckProjectAddActivity.class);
		// bt_y_plus raises the men singles count to two.
		add.findViewById(R.id.bt_y_plus).performClick();    // two men singles
		add.findViewById(R.id.bt_add_ok).performClick();
		// Returns the add screen's result intent with result code 501; the list then holds 4
		// games: two men singles, women singles and men doubles.
		shadowOf(list).receiveResult(toAdd, 501, shadowOf(add).getResultIntent());
		assertEquals(4, list.gameChecks.size());
		Tap.on(list.findViewById(R.id.bt_icon_out));
		// The list's result goes back to the form with result code 500, filling the form's items.
		shadowOf(form).receiveResult(toList, 500, shadowOf(list).getResultIntent());
		form.findViewById(R.id.rl_my_su).performClick();
		// The form finishes only once the server accepts the match, and create returns it so
		// callers can check the toast and state.
		MeStub.waitFor(form::isFinishing);
		return form;
	}

	@Test
	public void createdMatchShowsInMyMatchesDetailAndEventList() throws Exception {
		MeStub.login(context, "13800000201", "abc123");
		MeMyActionActivity form = create("夏季邀请赛");
		assertTrue(form.isFinishing());
		assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

		MeMatchActivity mine = Robolectric.buildActivity(MeMatchActivity.class).setup().get();
		// The new match is first in my matches once the list has loaded.
		MeStub.waitFor(() -> !mine.matches.isEmpty());
		assertEquals("夏季邀请赛", mine.matches.get(0).getName());
		// Position getHeaderViewsCount() is the first data row after any header views.
		mine.listView.performItemClick(null, mine.listView.getHeaderViewsCount(), 0);
		MeMatchDetilActivity detail = next(mine, MeMatchDetilActivity.class);
		ListView items = detail.findViewById(R.id.lv_pome);
		MeStub.waitFor(() -> items.getAdapter().getCount() > 0);
		// The detail lists all 4 items created through the form.
		assertEquals(4, items.getAdapter().getCount());
		assertEquals("夏季邀请赛", ((TextView) detail.findViewById(R.id.gamename)).getText().toString());

		// The name is URL-encoded as UTF-8 because it is Chinese; exactly one event must carry it.
		JSONArray events = MeStub.get("/Match/MatchLite.ashx?m=14&match_name=" + URLEncoder.encode("夏季邀请赛", "UTF-8")).getJSONArray("Data");
		assertEquals(1, events.length());
	}
}
