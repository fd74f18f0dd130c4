package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.example.ydsport.bean.AllTuiMessage;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A stored friend request is accepted from the message list. */
@RunWith(RobolectricTestRunner.class)
public class MeMessageTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void friendRequestIsAccepted() throws Exception {
		MeStub.login(context, "13800000602", "abc123");
		String requester = Application_ttd.getInstance().userId;
		MeStub.login(context, "13800000601", "abc123");
		AllTuiMessage request = new AllTuiMessage();
		request.setId(Integer.parseInt(requester));
		request.setStyle(5);
		request.setName("T13800000602");
		ArrayList<AllTuiMessage> saved = new ArrayList<AllTuiMessage>();
		saved.add(request);
		FileStore.saveObject(AppConfig.sdcardYdsportDir, "dto" + Application_ttd.getInstance().userId, saved);

		MeMyAllMessageActivity act = Robolectric.buildActivity(MeMyAllMessageActivity.class).setup().get();
		assertEquals(1, act.adapter.getCount());
		act.listView.performItemClick(null, act.listView.getHeaderViewsCount(), 0);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		MeStub.waitFor(() -> "已添加好友".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("已添加好友", ShadowToast.getTextOfLatestToast());
	}
}
