/*
 * Checks the athlete-registration screens and the two rename screens. The first test registers two
 * athletes under one token through the server's m=32 call, only one with is_reg_self=1. It then
 * walks from the hub to the athlete list, where the own registration becomes selectedDto in the
 * header and the other goes into registerList. Next it opens the own record, feeds a photo into
 * onActivityResult, and follows the change to the server and back into the list. The second test
 * renames a project row through MeOtherNameActivity, then renames a meeting item of a grouped
 * schedule through MeOtherNameTActivity and reads the name back from the server.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.GameCheckDto;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My athlete registrations (own one in the header, the others listed, own photo changed) and the two rename screens. */
@RunWith(RobolectricTestRunner.class)
public class MeAthleteTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Reads the SMS code the server holds for the fixed phone 13800000731 before each
	 * registration, since m=32 takes it as v_code; self 1 marks the registration as the user's
	 * own, 0 as someone else's.
	 */
	private static void register(String token, String name, String card, int self) throws Exception {
		String code = MeStub.get("/match/Match.ashx?m=1&phone_num=13800000731").getString("Msg");
		MeStub.get("/match/Match.ashx?m=32&name=" + name + "&card_num=" + card + "&player_imgs=x.jpg&phone_num=13800000731&v_code="
				+ code + "&is_reg_self=" + self + "&token=" + token);
	}

	@Test
	public void hubOpensMyAthletesAndMyPhotoIsChanged() throws Exception {
		// The login phone is the one register sends the code to, so the codes match this account.
		String token = MeStub.login(context, "13800000731", "abc123");
		register(token, "ZhangSan", "110101199001010701", 1);
		register(token, "LiSi", "110101199001010702", 0);
		MeMainActivity hub = Robolectric.buildActivity(MeMainActivity.class).setup().get();
		hub.findViewById(R.id.rl_is_sportsman).performClick();
		MeStub.waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
		MySportersMessageAct list = Robolectric.buildActivity(MySportersMessageAct.class,
				shadowOf(hub).getNextStartedActivity()).setup().get();
		// One adapter row means only LiSi is listed, while ZhangSan, registered with self 1, sits
		// in the header as selectedDto.
		MeStub.waitFor(() -> list.listAdapter.getCount() == 1);
		assertEquals("ZhangSan", list.selectedDto.getPlayerName());
		assertEquals("LiSi", list.registerList.get(0).getPlayerName());

		// The header row is at position getHeaderViewsCount() - 1 of the list's adapter; clicking
		// its view opens the info screen for the own athlete.
		list.listView.getAdapter().getView(list.listView.getHeaderViewsCount() - 1, null, list.listView).performClick();
		MySportersInfoAct info = Robolectric.buildActivity(MySportersInfoAct.class, shadowOf(list).getNextStartedActivity())
				.setup().get();
		assertEquals("ZhangSan", ((TextView) info.findViewById(R.id.tv_name3)).getText().toString());
		// A real 20 by 20 JPEG is written to the cache so the upload has a decodable image file.
		File photo = new File(info.getCacheDir(), "sport_logo.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// Delivers the photo as the result for request code 5003, with its path in the fileName
		// extra.
		info.onActivityResult(5003, Activity.RESULT_OK, new Intent().putExtra("fileName", photo.getPath()));
		MeStub.waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));
		// m=23 with pid=0 answers with a bare JSON array, so it is read with raw and parsed as a
		// JSONArray; the first entry's Face must point at an uploaded file.
		String face = new JSONArray(MeStub.raw("/match/Match.ashx?m=23&pid=0&token=" + token)).getJSONObject(0).getString("Face");
		assertTrue(face, face.contains("/upload/"));
		// The list screen picks up the new face without being rebuilt, through the broadcast the
		// comment names.
		MeStub.waitFor(() -> face.equals(list.selectedDto.getFace()));   // the list reloads on the broadcast
		assertEquals(face, list.selectedDto.getFace());
	}

	@Test
	public void projectRowAndMeetingItemAreRenamed() throws Exception {
		// One game with style 1 is passed to the project list as a serializable ArrayList under
		// the listGameCheckDto extra.
		GameCheckDto game = new GameCheckDto();
		game.setGamestyle("1");
		game.setGamename("男子单打");
		ArrayList<GameCheckDto> games = new ArrayList<GameCheckDto>();
		games.add(game);
		Bundle extras = new Bundle();
		extras.putSerializable("listGameCheckDto", games);
		MeCheckProjectActivity project = Robolectric.buildActivity(MeCheckProjectActivity.class,
				new Intent(context, MeCheckProjectActivity.class).putExtras(extras)).setup().get();
		// Clicking the name view in row 0 starts the rename screen, built next from that intent.
		project.projectAdapter.getView(0, null, project.listView).findViewById(R.id.name).performClick();
		MeOtherNameActivity rename = Robolectric.buildActivity(MeOtherNameActivity.class,
				shadowOf(project).getNextStartedActivity()).setup().get();
		((EditText) rename.findViewById(R.id.et_name)).setText("公开组");
		rename.findViewById(R.id.bt_save).performClick();
		// Saving in the rename screen changes the name held in the project list's gameChecks, with
		// no result passed back by the test.
		MeStub.waitFor(() -> "公开组".equals(project.gameChecks.get(0).getGamename()));
		assertEquals("公开组", project.gameChecks.get(0).getGamename());

		String token = MeStub.login(context, "13800000702", "abc123"), t = "&token=" + token;
		// groupedItem from MeScoreTest yields an event item already grouped, here with the phone
		// prefix 1380000072 and 2 players.
		String item = MeScoreTest.groupedItem(token, "1380000072", 2);
		// Reads the item's phase 1 schedules and keeps the first schedule's Id for the meeting
		// calls.
		String sched = MeStub.get("/Match/MatchLite.ashx?m=11&phase_step=1&event_item_id=" + item + t).getJSONArray("Data")
				.getJSONObject(0).getJSONArray("Schedules").getJSONObject(0).getString("Id");
		// m=27 with item_Ids=1 and item_desc=x gives the schedule a meeting item, whose Id m=28
		// returns below.
		MeStub.get("/Match/Professional.ashx?m=27&schedu_id=" + sched + "&item_Ids=1&item_desc=x" + t);
		int meeting = MeStub.get("/Match/Professional.ashx?m=28&schedu_id=" + sched + t).getJSONArray("Items").getJSONObject(0).getInt("Id");
		// The id and idid extras both carry the meeting item's id.
		MeOtherNameTActivity alias = Robolectric.buildActivity(MeOtherNameTActivity.class,
				new Intent(context, MeOtherNameTActivity.class).putExtra("id", meeting).putExtra("idid", meeting)).setup().get();
		((EditText) alias.findViewById(R.id.et_name)).setText("第一单打");
		alias.findViewById(R.id.bt_save).performClick();
		// The rename is only checked on the server after the screen has finished.
		MeStub.waitFor(alias::isFinishing);
		assertEquals("第一单打", MeStub.get("/Match/Professional.ashx?m=28&schedu_id=" + sched + t).getJSONArray("Items")
				.getJSONObject(0).getString("Name"));
	}
}
