/*
 * Drives the training-partner booking flow under Robolectric against the server that TrainStub
 * calls. One test logs in a fresh user, goes from the list to a detail screen, books two hours and
 * reopens the stored order from the forms list. The others host TrainDetaiRightFragment on a
 * TrainDetailDto built from JSON to check start and end selection, keep both detail fragments
 * through recreation, and hit the booking endpoint directly to see which ranges it refuses.
 * Screens are chained by popping the intent an activity started (next) and building the target
 * from it (open), and background work is awaited with TrainStub.waitFor.
 */
package com.example.ydsport.activity.train;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.TrainDetailDto;
import com.example.ydsport.bean.TrainTimeStatusDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrainTest {

	/**
	 * The wait only peeks so the intent is not used up, then getNextStartedActivity pops it, so
	 * the next call sees the following start; if nothing starts within waitFor's 200 polls of 50
	 * ms the pop answers null.
	 */
	private static Intent next(Activity a) throws InterruptedException {
		TrainStub.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * setup() runs the activity through create, start and resume and makes it visible, so its
	 * views can be found and clicked at once.
	 */
	private static <T extends Activity> T open(Class<T> c, Intent i) {
		return Robolectric.buildActivity(c, i).setup().get();
	}

	@Test
	public void cardDetailBookingOrderAndMyForms() throws Exception {
		// The token is stored before the main activity is built so its requests run as this user;
		// each test signs up its own phone number.
		DeviceUtils.saveToken(Application_ttd.getInstance(), TrainStub.login("13911000001"));
		TrainMainActivity main = Robolectric.buildActivity(TrainMainActivity.class).setup().get();
		// Clicking needs both the ten list items the server sends and a row's ll_click view;
		// before that findViewById answers null.
		TrainStub.waitFor(() -> main.adapter.getCount() == 10 && main.findViewById(R.id.ll_click) != null);
		main.findViewById(R.id.ll_click).performClick();

		TrainDetailAct detailAct = open(TrainDetailAct.class, next(main));
		// The detail arrives from a worker thread; a non-null detail field marks that the screen
		// has been filled.
		TrainStub.waitFor(() -> detailAct.detail != null);
		assertEquals("王磊", ((TextView) detailAct.findViewById(R.id.tv_name)).getText().toString());
		assertEquals(2, ((LinearLayout) detailAct.findViewById(R.id.ll_impression_lebal)).getChildCount());

		// booking: today, 11:00 then 9:00 gives 9:00-11:00
		detailAct.findViewById(R.id.tv_right_bt).performClick();
		// The time grid exists only after the right-hand tab is opened, and that happens through
		// the looper idled by waitFor.
		TrainStub.waitFor(() -> detailAct.findViewById(R.id.gv_time) != null);
		GridView grid = (GridView) detailAct.findViewById(R.id.gv_time);
		// Grid positions count from 8:00, so position 3 is 11:00 and position 1 is 9:00; tapping
		// the later hour first shows the pair is ordered into a 9:00 start and an 11:00 end.
		grid.performItemClick(null, 3, 3);
		grid.performItemClick(null, 1, 1);
		// The submit button starts the order screen with the chosen range as string extras.
		detailAct.findViewById(R.id.photoImgBtn).performClick();
		Intent book = next(detailAct);
		assertEquals("9:00", book.getStringExtra("start_time"));
		assertEquals("11:00", book.getStringExtra("end_time"));

		TrainOriderActivity order = open(TrainOriderActivity.class, book);
		// The content layout turns visible only once the order screen's load is done, so the price
		// and name are read after that.
		TrainStub.waitFor(() -> order.contentLayout.getVisibility() == View.VISIBLE);
		assertEquals("200", order.priceText.getText().toString());
		assertEquals("王磊", order.nameText.getText().toString());

		// my training -> my forms -> the stored order
		TrainMyTrainAct mine = open(TrainMyTrainAct.class, null);
		mine.findViewById(R.id.ll_add).performClick();
		TrainMyForm forms = open(TrainMyForm.class, next(mine));
		// The user was signed up for this test, so the only order in the list is the one just
		// made.
		TrainStub.waitFor(() -> forms.formList.size() == 1);
		assertEquals("2小时", forms.formList.get(0).getDuration());
		ListView list = (ListView) forms.findViewById(R.id.listview);
		// Tapping row 0 opens the order screen for the stored order, which shows its range as one
		// joined string.
		list.performItemClick(null, 0, 0);
		TrainOriderActivity stored = open(TrainOriderActivity.class, next(forms));
		TrainStub.waitFor(() -> stored.contentLayout.getVisibility() == View.VISIBLE);
		assertEquals("9:00-11:00", stored.dateText.getText().toString());
		assertEquals("200", stored.priceText.getText().toString());
	}

	/**
	 * Builds a fragment on a detail with hours 8:00 to 18:00 and one order date whose bookable
	 * stretches are 9-12 and 14-18. commitNow attaches it at once, so its grid and slot list are
	 * ready when it returns, and each call gives a fresh fragment with nothing chosen.
	 */
	private static TrainDetaiRightFragment booking() throws Exception {
		String date = "{Date:'2026-01-05',WeekDate:'01-05',TimePart:[{StartInt:9,EndInt:12},{StartInt:14,EndInt:18}]}";
		TrainDetailDto dto = new TrainDetailDto(new JSONObject("{Id:1,Name:'A',Url:'',IsVerify:0,SexId:1,Description:'',"
				+ "Addr:'',StartTime:'8:00',EndTime:'18:00',PricePerHr:'100',WeekDay:'周一',Rating:[],Tag:[],SportItem:[],"
				+ "OrderDate:[" + date + "]}"));
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		TrainDetaiRightFragment f = new TrainDetaiRightFragment(dto);
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
		return f;
	}

	private static boolean checked(TrainDetaiRightFragment f, int hour) {
		return status(f, hour).isIfCheck();
	}

	/**
	 * Slots start at the 8:00 StartTime, so an hour maps to index hour - 8; for example hour 15
	 * reads slot 7.
	 */
	private static TrainTimeStatusDto status(TrainDetaiRightFragment f, int hour) {
		List<TrainTimeStatusDto> slots = f.orderDates.get(0).getOrderDateStarusList();
		return slots.get(hour - 8);
	}

	@Test
	public void firstTapStartsSecondEndsAndUnbookableHoursSplit() throws Exception {
		TrainDetaiRightFragment f = booking();
		// every free stretch counts, not only the last: 8 and 13 are unbookable, 9-12 and 14-18 bookable
		assertFalse(status(f, 8).isIfCanCheck());
		assertTrue(status(f, 10).isIfCanCheck());
		assertFalse(status(f, 13).isIfCanCheck());
		assertTrue(status(f, 15).isIfCanCheck());

		// A single tap at 11 is only a start, so the selection is not yet valid and a toast asks
		// for the end.
		f.timeGridView.performItemClick(null, 11 - 8, 0);
		assertFalse(f.isSelectionValid());
		assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
		// Tapping 9 after 11 swaps the ends: startc 9, endc 11, and 10 between them is checked
		// too.
		f.timeGridView.performItemClick(null, 9 - 8, 0);
		assertEquals(9, f.startc);
		assertEquals(11, f.endc);
		assertTrue(checked(f, 10));
		assertTrue(f.isSelectionValid());

		// across the unbookable 13:00 only the two ends are taken
		TrainDetaiRightFragment g = booking();
		// From 10 to 15 the range crosses 13, which cannot be booked, so hours 12 and 14 stay
		// unchecked and only the two taps are checked.
		g.timeGridView.performItemClick(null, 10 - 8, 0);
		g.timeGridView.performItemClick(null, 15 - 8, 0);
		assertTrue(checked(g, 10) && checked(g, 15));
		assertFalse(checked(g, 12) || checked(g, 14));
	}

	/** Turning the device rebuilds the detail fragments with no data: the screen stays up. */
	@Test
	public void detailFragmentsSurviveRecreation() throws Exception {
		// booking() is used here only for its TrainDetailDto; both fragments are added to a second
		// host that is then recreated.
		TrainDetaiRightFragment right = booking();
		ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
		host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrainDetaiLeftFragment(right.detail))
				.add(android.R.id.content, new TrainDetaiRightFragment(right.detail)).commitNow();
		host.recreate();
		// Two fragments after recreate() means both were rebuilt without throwing.
		assertEquals(2, host.get().getSupportFragmentManager().getFragments().size());
	}

	@Test
	public void serverRefusesTakenOrUnbookableHours() throws Exception {
		String token = TrainStub.login("13911000002");
		// Trainer 205's detail supplies the second order date's WeekDate, which every booking
		// below uses.
		JSONObject detail = new JSONObject(TrainStub.get("/trainpartner/train_user.ashx?m=2&id=205"));
		String day = detail.getJSONArray("OrderDate").getJSONObject(1).getString("WeekDate");
		String book = "/trainpartner/train_user.ashx?m=3&id=205&weekday=x&week_date=" + day + "&token=";
		// 11:00 to 15:00 crosses the 12-14 gap between the day's bookable stretches, so the server
		// refuses the whole range.
		String across = new JSONObject(TrainStub.get(book + token + "&start_time=11:00&end_time=15:00")).getString("Msg");
		assertEquals("该时段不可预约", across);
		// RtCode 1 means 14:00 to 16:00 was booked; RtCode 0 for 15:00 to 17:00 follows because
		// 15:00 is now taken.
		assertEquals(1, new JSONObject(TrainStub.get(book + token + "&start_time=14:00&end_time=16:00")).getInt("RtCode"));
		assertEquals(0, new JSONObject(TrainStub.get(book + token + "&start_time=15:00&end_time=17:00")).getInt("RtCode"));
		// With the token left empty the server answers with a log-in prompt instead of booking.
		assertEquals("请先登录", new JSONObject(TrainStub.get(book + "&start_time=9:00&end_time=10:00")).getString("Msg"));
		JSONObject after = new JSONObject(TrainStub.get("/trainpartner/train_user.ashx?m=2&id=205"));
		// The 14-16 booking is cut out of the day's stretches, leaving 9-12 and 16-18.
		assertEquals("[{\"StartInt\":9,\"EndInt\":12},{\"StartInt\":16,\"EndInt\":18}]",
				after.getJSONArray("OrderDate").getJSONObject(1).getJSONArray("TimePart").toString());
	}
}
