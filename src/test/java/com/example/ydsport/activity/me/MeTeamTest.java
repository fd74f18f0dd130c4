/*
 * Drives the team screens end to end against the HTTP server that MeStub calls. A user logs in,
 * creates a team from the team list, gives it a logo through the album and crop results, adds a
 * member, and then reads the team and member back through Team.ashx. Each screen is reached from
 * the one before it with MeMatchCreateTest.next. MeStub.waitFor idles the main looper between
 * polls while worker threads answer. The list activity stays alive throughout, so its teamList can
 * be checked after the create screen finishes.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.example.ydsport.R;
import com.example.ydsport.Tap;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Create a team with a logo, add a member (name and ID card required), see it in the list and the event team choice. */
@RunWith(RobolectricTestRunner.class)
public class MeTeamTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void createTeamAddMemberAndList() throws Exception {
		// A phone number that no other test in these files uses, so this sign-up does not meet
		// another test's user. The token is kept for the server reads at the end.
		String token = MeStub.login(context, "13800000501", "abc123");
		MeMyTeamListAct list = Robolectric.buildActivity(MeMyTeamListAct.class).setup().get();
		Tap.on(list.findViewById(R.id.ll_add_team));
		MeMyTeamCreateAct create = MeMatchCreateTest.next(list, MeMyTeamCreateAct.class);
		// With an empty name, the confirm tap yields only the name prompt asserted next.
		Tap.on(create.findViewById(R.id.bt_qd));
		assertEquals("请输入代表队名字", ShadowToast.getTextOfLatestToast());
		// An 8 by 8 JPEG in the cache dir acts as the album pick. Its bare file name is what the
		// crop request must carry.
		File logo = new File(context.getCacheDir(), "logo.jpg");
		try (FileOutputStream out = new FileOutputStream(logo)) {
			android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, out);
		}
		new PickPhotoListener(create).onAction();   // "从相册获取" of the logo menu
		Intent album = shadowOf(create).getNextStartedActivityForResult().intent;
		// Answering the album request with -1 (RESULT_OK) and the logo's file Uri makes the screen
		// start the crop request read next.
		shadowOf(create).receiveResult(album, -1, new Intent().setData(android.net.Uri.fromFile(logo)));
		Intent crop = shadowOf(create).getNextStartedActivityForResult().intent;
		assertEquals("logo.jpg", crop.getStringExtra("fileName"));
		// The crop answer carries the full path in fileName and sets off the upload. The test
		// expects uploadState to leave 0 and end at 1.
		shadowOf(create).receiveResult(crop, -1, new Intent().putExtra("fileName", logo.getPath()));
		MeStub.waitFor(() -> create.uploadState != 0);
		assertEquals(1, create.uploadState);
		((EditText) create.findViewById(R.id.tv_all_name)).setText("飞羽队");
		Tap.on(create.findViewById(R.id.bt_qd));
		// Confirming with a name finishes the create screen. The open list must then hold exactly
		// the new team.
		MeStub.waitFor(create::isFinishing);
		MeStub.waitFor(() -> list.teamList.size() == 1);
		assertEquals("飞羽队", list.teamList.get(0).getTeamName());

		android.widget.ListView rows = list.findViewById(R.id.pull_list);
		// ListView positions count header views, so the header count is the position of the first
		// data row.
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		MeMyTeamDetailAct detail = MeMatchCreateTest.next(list, MeMyTeamDetailAct.class);
		Tap.on(detail.findViewById(R.id.rl_team_member));
		MeMyTeamAddMemberAct add = MeMatchCreateTest.next(detail, MeMyTeamAddMemberAct.class);
		EditText name = add.findViewById(R.id.tv_right_name), card = add.findViewById(R.id.tv_right_identity_card_number);
		name.setText("张三");
		Tap.on(add.findViewById(R.id.bt_qd));
		// A name without an ID card yields only the ID-card prompt.
		assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
		card.setText("11010119900307123X");
		Tap.on(add.findViewById(R.id.bt_qd));
		// The member is added on another thread, so the test polls addedMembers.
		MeStub.waitFor(() -> add.addedMembers.size() == 1);
		assertEquals(1, add.addedMembers.size());

		// the event team choice reads the same list
		JSONObject teams = MeStub.get("/Match/Team.ashx?m=2&token=" + token);
		// Matching a substring of the whole JSON checks only that the team name (m=2) and the
		// member name (m=8) are present, whatever the layout.
		assertTrue(teams.toString().contains("飞羽队"));
		assertTrue(MeStub.get("/Match/Team.ashx?m=8&token=" + token).toString().contains("张三"));
	}
}
