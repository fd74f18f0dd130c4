package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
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

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A stored friend request is accepted from the message list; a comment message opens its post. */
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

	@Test
	public void commentMessageOpensItsPost() throws Exception {
		String token = MeStub.login(context, "13800000603", "abc123");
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
		MeStub.waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		assertEquals("run", ((CfMainDto) list.getAdapter().getItem(list.getHeaderViewsCount())).getDescription());
	}
}
