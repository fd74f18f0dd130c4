/*
 * Sets up match items through direct server calls and drives the organiser's score tree on top of
 * them. groupedItem creates a match, registers and enrolls n players, sets every entry to the
 * passed status and forms one group; the result tests of this package reuse it. The tree is opened
 * either straight with a phase step set on the shared application object, or through 我的比赛 and the
 * match detail. Small helpers then read rows and schedules from it or tap their action buttons.
 * The scenarios enter scores on the score screens and wait for the tree to reload each schedule
 * with its new status.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.Tap;
import com.example.ydsport.bean.ScheduleDto;
import com.example.ydsport.utils.Application_ttd;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The schedule tree: a played score, a forfeit, a bye in the knock-out; the tree shows each result, reopened in its phase. */
@RunWith(RobolectricTestRunner.class)
public class MeScoreTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** Server calls of the organiser: a match whose first item has n passed players in one group; returns the item id. */
	static String groupedItem(String token, String phonePrefix, int n) throws Exception {
		// Defaults to the MatchLite interface, item type 1 and one player per entry.
		return groupedItem(token, phonePrefix, n, "MatchLite", "1", "1");
	}

	/** The same on the given interface, item type and players of each entry. */
	static String groupedItem(String token, String phonePrefix, int n, String api, String type, String players) throws Exception {
		String t = "&token=" + token;
		// The match is named M plus the phone prefix, which lets other tests find it in page text,
		// e.g. M1380000063.
		MeStub.get("/Match/" + api + ".ashx?m=1&name=M" + phonePrefix + "&itemids=" + type + t);
		// The new match and its item are read at index 0 of the organiser's lists.
		String matchId = MeStub.get("/Match/MatchLite.ashx?m=2" + t).getJSONArray("Content").getJSONObject(0).getString("Id");
		String item = MeStub.get("/Match/MatchLite.ashx?m=3&match_id=" + matchId).getJSONArray("Items").getJSONObject(0).getString("Id");
		for (int i = 1; i <= n; i++) {
			// Phones are the prefix plus the index, so prefix 1380000041 with n = 3 gives
			// 13800000411 to 13800000413, named P1 to P3.
			String phone = phonePrefix + i;
			// Each player is registered with the code the server returns in Msg, then logged in,
			// and enrolled with their own token.
			String code = MeStub.get("/match/Match.ashx?m=1&phone_num=" + phone).getString("Msg");
			MeStub.get("/User/UserHandle.ashx?m=9&un=" + phone + "&pswd=abc123&code=" + code + "&rn=P" + i);
			String tk = MeStub.get("/User/UserHandle.ashx?m=0&un=" + phone + "&pswd=abc123").getString("Token");
			MeStub.get("/Match/MatchLite.ashx?m=4&event_item_id=" + item + "&user_ids=" + players + "&token=" + tk);
		}
		JSONArray es = MeStub.get("/Match/MatchLite.ashx?m=6&event_item_id=" + item + t).getJSONArray("Data");
		// Every enrolled entry is set to status 3 before the group is formed, so all n end up in
		// it.
		for (int i = 0; i < es.length(); i++) {
			MeStub.get("/Match/MatchLite.ashx?m=8&status_id=3&enroll_id=" + es.getJSONObject(i).getInt("Id") + t);
		}
		// One group promoting two; the first group id read back is then passed in pge_ids.
		MeStub.get("/Match/MatchLite.ashx?m=20&group_count=1&promotion_num=2&event_item_id=" + item + t);
		String group = MeStub.get("/Match/MatchLite.ashx?m=19&event_item_id=" + item + t).getJSONArray("Data").getJSONObject(0).getString("Id");
		MeStub.get("/Match/MatchLite.ashx?m=22&pge_ids=" + group + t);
		return item;
	}

	static MeMyActionScoreActivity tree(String item, int phase, int schedules) throws InterruptedException {
		// The phase step lives on the shared application object, so it is set before the activity
		// is built and stays set afterwards.
		Application_ttd.getInstance().phaseStep = phase;
		MeMyActionScoreActivity tree = Robolectric.buildActivity(MeMyActionScoreActivity.class,
				new Intent().putExtra("event_item_id", item)).setup().get();
		// Waits until the first block holds the expected number of schedules, e.g. 3 for a group
		// of three in phase 1 and 2 for the knock-out of three.
		MeStub.waitFor(() -> !tree.scoreList.isEmpty() && tree.scoreList.get(0).getListScheduleDto().size() == schedules);
		assertEquals(schedules, tree.scoreList.get(0).getListScheduleDto().size());
		return tree;
	}

	/** The newest match of the logged-in user opened from 我的比赛, and its first item's score tree from the detail. */
	static MeMyActionScoreActivity treeFromMyMatches() throws InterruptedException {
		MeMatchActivity mine = Robolectric.buildActivity(MeMatchActivity.class).setup().get();
		MeStub.waitFor(() -> !mine.matches.isEmpty());
		mine.listView.performItemClick(null, mine.listView.getHeaderViewsCount(), 0);
		MeMatchDetilActivity detail = MeMatchCreateTest.next(mine, MeMatchDetilActivity.class);
		// The item row with the 赛程成绩 button exists only after the detail's list has loaded.
		MeStub.waitFor(() -> ((ListView) detail.findViewById(R.id.lv_pome)).getAdapter().getCount() > 0);
		MeMatchOrganiseTest.button(MeMatchOrganiseTest.itemRow(detail), "赛程成绩").performClick();
		return MeMatchCreateTest.next(detail, MeMyActionScoreActivity.class);
	}

	/** The row of schedule k of the tree's first block. */
	static View row(MeMyActionScoreActivity tree, int k) {
		ListView blocks = phaseList(tree);
		// Fresh views are built from the adapters instead of reading the on-screen ones, so a row
		// shows the current data even without a layout pass.
		ListView rows = tree.scoreAdapter.getView(0, null, blocks).findViewById(R.id.listView);
		return rows.getAdapter().getView(k, null, rows);
	}

	static String text(View row, int id) {
		return ((android.widget.TextView) row.findViewById(id)).getText().toString();
	}

	/** Taps the action of schedule k of the tree's first block. */
	static void tap(MeMyActionScoreActivity tree, int k) {
		row(tree, k).findViewById(R.id.action).performClick();
	}

	private static ListView phaseList(MeMyActionScoreActivity tree) {
		return tree.scoreListView;
	}

	static ScheduleDto schedule(MeMyActionScoreActivity tree, int k) {
		// Reads the last block while row and tap use the first; these refer to the same block when
		// the tree holds one.
		return tree.scoreList.get(tree.scoreList.size() - 1).getListScheduleDto().get(k);
	}

	static MeMyActionScoreActivity reloaded(MeMyActionScoreActivity tree, int k, int status) throws InterruptedException {
		// Waits until schedule k shows the given status; below, 99 follows a saved score and 4 a
		// forfeit.
		MeStub.waitFor(() -> tree.scoreList.size() > 0 && schedule(tree, k).getStatusId() == status);
		assertEquals(status, schedule(tree, k).getStatusId());
		return tree;
	}

	@Test
	public void scoreForfeitAndByeShowInTheTree() throws Exception {
		String token = MeStub.login(context, "13800000401", "abc123");
		// matchType is shared application state; it is reset so that a value left by an earlier
		// test does not change the score screens.
		Application_ttd.getInstance().matchType = 0;
		String item = groupedItem(token, "1380000041", 3);
		MeMyActionScoreActivity tree = tree(item, 1, 3);

		tap(tree, 0);
		MeActionInScore in = MeMatchCreateTest.next(tree, MeActionInScore.class);
		((EditText) in.findViewById(R.id.et_first_left)).setText("21");
		((EditText) in.findViewById(R.id.et_first_right)).setText("15");
		((EditText) in.findViewById(R.id.et_second_left)).setText("21");
		((EditText) in.findViewById(R.id.et_second_right)).setText("18");
		Tap.on(in.findViewById(R.id.tv_sure));
		MeStub.waitFor(in::isFinishing);
		reloaded(tree, 0, 99);
		// Two games won, 21:15 and 21:18, give the home side a score of 2.
		assertEquals(2, schedule(tree, 0).getHomeScore());

		tap(tree, 1);
		MeActionInScore forfeit = MeMatchCreateTest.next(tree, MeActionInScore.class);
		forfeit.findViewById(R.id.qiqu1).performClick();   // the away side forfeits
		Tap.on(forfeit.findViewById(R.id.tv_sure));
		MeStub.waitFor(forfeit::isFinishing);
		reloaded(tree, 1, 4);

		// three go on: the knock-out pairs two of them, the third has a bye
		JSONArray es = MeStub.get("/Match/MatchLite.ashx?m=26&event_item_id=" + item + "&token=" + token).getJSONArray("Data");
		// The order of enroll_ids sets the pairing: the first two entries meet and the third gets
		// the bye, as the checks below expect.
		MeStub.get("/Match/MatchLite.ashx?m=21&enroll_ids=" + es.getJSONObject(0).getInt("Id") + "," + es.getJSONObject(1).getInt("Id")
				+ "," + es.getJSONObject(2).getInt("Id") + "&token=" + token);
		MeMyActionScoreActivity ko = tree(item, 2, 2);
		// The bye shows 轮空 as the away name of schedule 1.
		assertEquals("轮空", schedule(ko, 1).getAwayCombineName());
		tap(ko, 1);   // the bye goes on
		reloaded(ko, 1, 99);
		// The home side loses 15:21, so the away entry es[1] wins and meets es[2], the bye's
		// player, in round 2.
		tap(ko, 0);
		MeActionInScore last = MeMatchCreateTest.next(ko, MeActionInScore.class);
		((EditText) last.findViewById(R.id.et_first_left)).setText("15");
		((EditText) last.findViewById(R.id.et_first_right)).setText("21");
		Tap.on(last.findViewById(R.id.tv_sure));
		MeStub.waitFor(last::isFinishing);
		// the winner of the played match meets the bye's player in round 2
		JSONObject final_ = MeStub.get("/Match/MatchLite.ashx?m=11&phase_step=2&round_num=2&event_item_id=" + item + "&token=" + token)
				.getJSONArray("Data").getJSONObject(0).getJSONArray("Schedules").getJSONObject(0);
		assertEquals(es.getJSONObject(1).getInt("Id"), final_.getInt("HomeEnrollId"));
		assertEquals(es.getJSONObject(2).getInt("Id"), final_.getInt("AwayEnrollId"));

		// left and opened again from the match detail: the knock-out page with round 1's scores, then the final
		ko.findViewById(R.id.commonListBak).performClick();
		MeMyActionScoreActivity again = treeFromMyMatches();
		MeStub.waitFor(() -> again.scoreList.size() == 1 && schedule(again, 0).getStatusId() == 99);
		// Reopened, the tree's view pager lands on page 1, the knock-out phase, rather than on the
		// group phase.
		assertEquals(1, again.viewPager.getCurrentItem());
		// The score text is each game followed by a slash, so the single game 15:21 reads 15:21/.
		assertEquals("15:21/", text(row(again, 0), R.id.score));
		assertEquals("修改", text(row(again, 0), R.id.action));
		assertEquals("已晋级", text(row(again, 1), R.id.action));
		again.stepContainer.getChildAt(1).performClick();   // 决赛
		// The final is loaded once its away entry is the one that had the bye.
		MeStub.waitFor(() -> again.scoreList.size() == 1 && schedule(again, 0).getAwayCombineId() == es.optJSONObject(2).optInt("Id"));
		tap(again, 0);
		MeActionInScore fin = MeMatchCreateTest.next(again, MeActionInScore.class);
		((EditText) fin.findViewById(R.id.et_first_left)).setText("21");
		((EditText) fin.findViewById(R.id.et_first_right)).setText("12");
		fin.findViewById(R.id.tv_sure).performClick();
		MeStub.waitFor(fin::isFinishing);
		reloaded(again, 0, 99);
		assertEquals("21:12/", text(row(again, 0), R.id.score));
	}

	/** Professional team item opened from 我的比赛: the meeting of two teams gets its items, players are chosen, a rejected then a forfeit score. */
	@Test
	public void teamMeetingItemsPlayersAndScore() throws Exception {
		String token = MeStub.login(context, "13800000421", "abc123");
		Application_ttd.getInstance().matchType = 0;   // left by an amateur event tapped before
		// Professional interface, item type 8, and each entry enrolled with the player ids 1,2,3,
		// which gives each side the three players awaited below.
		groupedItem(token, "1380000043", 2, "Professional", "8", "1,2,3");
		MeMyActionScoreActivity tree = treeFromMyMatches();
		MeStub.waitFor(() -> !tree.scoreList.isEmpty());
		tap(tree, 0);
		MeCheckProjectTActivity meeting = MeMatchCreateTest.next(tree, MeCheckProjectTActivity.class);

		meeting.findViewById(R.id.ll_checkproject).performClick();
		Intent addIntent = shadowOf(meeting).getNextStartedActivity();
		MeCheckProjectAddTActivity add = Robolectric.buildActivity(MeCheckProjectAddTActivity.class, addIntent).setup().get();
		add.findViewById(R.id.bt_z_plus).performClick();
		// The count shown after one plus is checked, then minus undoes it, so the confirmed
		// selection is the unchanged one.
		assertEquals("2", ((TextView) add.findViewById(R.id.tv_count_z)).getText().toString());
		add.findViewById(R.id.bt_z_minus).performClick();
		add.findViewById(R.id.bt_add_ok).performClick();   // men singles, men doubles, women singles
		MeStub.waitFor(add::isFinishing);
		// The add screen's result is handed to the meeting by hand with code 501; the wait that
		// follows shows the meeting then reloads its three items.
		shadowOf(meeting).receiveResult(addIntent, 501, null);
		MeStub.waitFor(() -> meeting.matchInfo.getListGameEventItemDto().size() == 3);
		assertEquals(3, meeting.matchInfo.getListGameEventItemDto().size());

		meeting.listView.performItemClick(null, 0, 0);   // men singles: one player a side
		MeTeamChoseActivity chose = MeMatchCreateTest.next(meeting, MeTeamChoseActivity.class);
		MeStub.waitFor(() -> chose.awayPlayers.size() == 3);
		((ListView) chose.findViewById(R.id.lv_home)).performItemClick(null, 0, 0);
		((ListView) chose.findViewById(R.id.lv_away)).performItemClick(null, 1, 0);
		chose.findViewById(R.id.bt_start).performClick();
		MeActionTeamInScore in = MeMatchCreateTest.next(chose, MeActionTeamInScore.class);

		in.sureButton.performClick();   // nothing entered: refused, the button works again
		MeStub.waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("状态不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(in.sureButton.isClickable());
		in.firstLeft.setText("11");
		in.firstRight.setText("3");
		in.firstRight.requestFocus();
		in.firstButton.performClick();   // the away player forfeits
		in.sureButton.performClick();
		MeStub.waitFor(in::isFinishing);
		// Saving the score finishes the player choice screen as well, which returns the flow to
		// the meeting.
		assertTrue(chose.isFinishing());
		// After the forfeit, the first meeting of the first item reaches status 4.
		MeStub.waitFor(() -> meeting.matchInfo.getListGameEventItemDto().size() == 3
				&& meeting.matchInfo.getListGameEventItemDto().get(0).getMeetings().get(0).getStatusId() == 4);
		assertEquals(4, meeting.matchInfo.getListGameEventItemDto().get(0).getMeetings().get(0).getStatusId());

		meeting.findViewById(R.id.bt_icon_out).performClick();   // back to the tree, which shows the meeting won 1:0
		MeStub.waitFor(() -> schedule(tree, 0).getHomeScore() == 1);
		assertEquals(1, schedule(tree, 0).getHomeScore());
	}

	@Test
	public void teamChoiceStaysOpenWhenTheServerHasNoPairing() throws Exception {
		// the server answers 对阵不存在 with no teams
		MeTeamChoseActivity chose = Robolectric.buildActivity(MeTeamChoseActivity.class,
				new Intent().putExtra("HomeCombineId", 0).putExtra("AwayCombineId", 0)).setup().get();
		// With both combine ids 0 there is no load to wait for, so the test lets 1.5 s pass and
		// then checks that no home players were filled in.
		long start = System.currentTimeMillis();
		MeStub.waitFor(() -> System.currentTimeMillis() - start > 1500);
		assertTrue(chose.homePlayers.isEmpty());
	}
}
