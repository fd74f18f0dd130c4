/*
 * Covers the message screens. MeMyAllMessageActivity shows AllTuiMessage lists that the tests save
 * through FileStore under dto plus the current user id, and each entry's style decides what a
 * click does. Style 5 asks to accept a friend, and style 1 opens the post whose id the message
 * carries. MeMyMessageActivity instead loads friend requests from the server and accepts or
 * deletes them row by row. One test checks the loading dialog's handler path and that a second
 * ProgressDialogHelper leaves a dialog it did not show.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;

import com.example.ydsport.R;
import com.example.ydsport.activity.cf.CFSingleActivity;
import com.example.ydsport.bean.CfMainDto;

import com.example.ydsport.bean.AllTuiMessage;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.ProgressDialogHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A stored friend request is accepted from the message list; a comment message opens its post. */
@RunWith(RobolectricTestRunner.class)
public class MeMessageTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void friendRequestIsAccepted() throws Exception {
		// 602 logs in first for its token and user id; 601 then becomes the current user, and
		// 602's token sends it a friend request with m=4.
		String asker = MeStub.login(context, "13800000602", "abc123");
		String requester = Application_ttd.getInstance().userId;
		MeStub.login(context, "13800000601", "abc123");
		MeStub.get("/User/UserHandle.ashx?m=4&user_id=" + Application_ttd.getInstance().userId + "&token=" + asker);
		AllTuiMessage request = new AllTuiMessage();
		// The message id is the requester's user id, parsed from the string id.
		request.setId(Integer.parseInt(requester));
		request.setStyle(5);
		request.setName("T13800000602");
		ArrayList<AllTuiMessage> saved = new ArrayList<AllTuiMessage>();
		saved.add(request);
		// Saved under dto plus the current user's id, the key that gives the list its single row.
		FileStore.saveObject(AppConfig.sdcardYdsportDir, "dto" + Application_ttd.getInstance().userId, saved);

		MeMyAllMessageActivity act = Robolectric.buildActivity(MeMyAllMessageActivity.class).setup().get();
		assertEquals(1, act.adapter.getCount());
		act.listView.performItemClick(null, act.listView.getHeaderViewsCount(), 0);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs what the positive click posted on the main thread; the accept reply then
		// arrives in the background, so the toast is waited on.
		shadowOf(Looper.getMainLooper()).idle();
		MeStub.waitFor(() -> "已添加好友".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已添加好友", ShadowToast.getTextOfLatestToast());
	}

	/** 我的消息 lists the friend requests (m=12): 同意 makes friends (m=10), 删除 drops the request (m=11). */
	@Test
	public void noticesAreAcceptedAndDeleted() throws Exception {
		// The two askers log in first for their tokens; the third login makes 604 the current
		// user, and each asker's token sends it an m=4 request.
		String a = MeStub.login(context, "13800000605", "abc123");
		String b = MeStub.login(context, "13800000606", "abc123");
		String token = MeStub.login(context, "13800000604", "abc123");
		for (String asker : new String[] { a, b })
			MeStub.get("/User/UserHandle.ashx?m=4&user_id=" + Application_ttd.getInstance().userId + "&token=" + asker);
		MeMyMessageActivity act = Robolectric.buildActivity(MeMyMessageActivity.class).setup().get();
		MeStub.waitFor(() -> act.messageList.size() == 2);
		// The first request is from 605, named T plus its phone.
		assertEquals("T13800000605请求加你为好友", act.messageList.get(0).getDesc());
		ListView list = act.findViewById(R.id.listView);
		// ybutton on row 0 accepts 605 and the list drops to one; tbutton on the remaining row
		// deletes 606's request and the list empties.
		act.adapter.getView(0, null, list).findViewById(R.id.ybutton).performClick();
		MeStub.waitFor(() -> act.messageList.size() == 1);
		act.adapter.getView(0, null, list).findViewById(R.id.tbutton).performClick();
		MeStub.waitFor(() -> act.messageList.isEmpty());
		assertEquals(0, act.messageList.size());
		// m=30 answers with a bare array of friends, read with raw; only the accepted 605 is in
		// it.
		JSONArray friends = new JSONArray(MeStub.raw("/User/UserHandle.ashx?m=30&token=" + token));
		assertEquals(1, friends.length());
		assertEquals("T13800000605", friends.getJSONObject(0).getString("Name"));
	}

	/** The loading dialog goes when the add-friend reply is empty, and only its own helper ends it. */
	@Test
	public void loadingDialogEndsOnAnEmptyReplyAndByItsOwnHelper() throws Exception {
		// dialogShowing is static, so it is reset to false before this test shows a dialog.
		ProgressDialogHelper.dialogShowing = false;
		MeMyAllMessageActivity act = Robolectric.buildActivity(MeMyAllMessageActivity.class).setup().get();
		act.loadingDialog.showDialog("");
		Dialog shown = ShadowDialog.getLatestDialog();
		// A what 0 message with an empty string is the empty add-friend reply; idling the looper
		// runs the handler, which must close the dialog.
		act.handler.obtainMessage(0, "").sendToTarget();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(shown.isShowing());

		act.loadingDialog.showDialog("");
		shown = ShadowDialog.getLatestDialog();
		// A second helper on the same activity leaves the dialog open, and only the activity's own
		// loadingDialog closes it.
		new ProgressDialogHelper(act).dismissDialog();
		assertTrue(shown.isShowing());
		act.loadingDialog.dismissDialog();
		assertFalse(shown.isShowing());
	}

	@Test
	public void commentMessageOpensItsPost() throws Exception {
		String token = MeStub.login(context, "13800000603", "abc123");
		// m=3 posts the content run and returns the new post's Id, which the comment message
		// carries.
		String post = MeStub.get("/SportResult/sportresult.ashx?m=3&Content=run&token=" + token).getString("Id");
		AllTuiMessage comment = new AllTuiMessage();
		comment.setId(Integer.parseInt(post));
		comment.setStyle(1);
		ArrayList<AllTuiMessage> saved = new ArrayList<AllTuiMessage>();
		saved.add(comment);
		FileStore.saveObject(AppConfig.sdcardYdsportDir, "dto" + Application_ttd.getInstance().userId, saved);

		MeMyAllMessageActivity act = Robolectric.buildActivity(MeMyAllMessageActivity.class).setup().get();
		act.listView.performItemClick(null, act.listView.getHeaderViewsCount(), 0);
		CFSingleActivity single = Robolectric.buildActivity(CFSingleActivity.class, shadowOf(act).getNextStartedActivity()).setup().get();
		ListView list = single.findViewById(R.id.pullListView1);
		// The post list counts as loaded once it holds a row beyond its header and footer views;
		// the first data row must be the run post.
		MeStub.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		assertEquals("run", ((CfMainDto) list.getAdapter().getItem(list.getHeaderViewsCount())).getDescription());
	}
}
