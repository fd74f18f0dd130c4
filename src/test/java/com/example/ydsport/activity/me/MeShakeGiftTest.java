/*
 * Covers the shake-for-gift flows. The first test starts a shake space from the server's activity
 * list, taps shake, then opens my gifts. It starts the exchange for the one gift and confirms it
 * with a code. The exchange result is handed back to the list by hand so that it reloads with the
 * gift marked sent. The second test adds an accelerometer and a media info provider so the gift
 * house can play its sound and receive sensor events, then feeds a short burst of motion to win a
 * gift.
 */
package com.example.ydsport.activity.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.Tap;
import com.example.ydsport.bean.ShakeListDto;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/** Shake for a gift, see it in my gifts, exchange it with the desk's code; the gift house's shake. */
@RunWith(RobolectricTestRunner.class)
public class MeShakeGiftTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void shakeWinsAGiftWhichIsThenExchanged() throws Exception {
		String token = MeStub.login(context, "13800000301", "abc123");
		JSONArray acts = new JSONArray(MeStub.raw("/shake/activity.ashx?m=1&token=" + token));
		// Index 1 of the listed activities is used as the shake space, and its id and DTO are
		// passed as extras.
		ShakeListDto space = new ShakeListDto(acts.getJSONObject(1));
		ShakeSpaceAct shake = Robolectric.buildActivity(ShakeSpaceAct.class, new Intent(context, ShakeSpaceAct.class)
				.putExtra("act_id", space.getId() + "").putExtra("ShakeListDto", space)).setup().get();
		Tap.on(shake.findViewById(R.id.iv_begin_shake));
		MeStub.waitFor(() -> shake.shakeView != null && shake.shakeView.isShowing());
		assertTrue(shake.shakeView.isShowing());

		GiftMyGiftListAct gifts = Robolectric.buildActivity(GiftMyGiftListAct.class,
				new Intent(context, GiftMyGiftListAct.class).putExtra("act_id", "")).setup().get();
		MeStub.waitFor(() -> gifts.giftList.size() == 1);
		// onItemClick is called directly, with the header-adjusted position of the first gift.
		gifts.onItemClick(null, null, gifts.listView.getHeaderViewsCount(), 0);
		Intent exchange = shadowOf(gifts).getNextStartedActivity();
		assertEquals(GiftExchangeGiftAct.class.getName(), exchange.getComponent().getClassName());

		GiftExchangeGiftAct act = Robolectric.buildActivity(GiftExchangeGiftAct.class, exchange).setup().get();
		((EditText) act.findViewById(R.id.tv_code)).setText("1111");
		act.findViewById(R.id.bt_sure).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
		// The result is delivered to the list by hand, together with the exchange's own result
		// intent.
		shadowOf(gifts).receiveResult(exchange, Activity.RESULT_OK, shadowOf(act).getResultIntent());
		MeStub.waitFor(() -> gifts.giftList.size() == 1 && gifts.giftList.get(0).getHasSent() == 1);
		// HasSent 1 in the server's gift list shows the exchange was stored there too.
		assertEquals(1, new JSONArray(MeStub.raw("/shake/activity.ashx?m=7&token=" + token)).getJSONObject(0).getInt("HasSent"));
	}

	@Test
	public void giftHouseShakeWinsAGift() throws Exception {
		MeStub.login(context, "13800000302", "abc123");
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// An accelerometer is created and added to the sensor manager, so the activity finds one
		// to listen to.
		Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accel);
		ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(100, 0));   // the host decodes no audio
		GiftMainAct act = Robolectric.buildActivity(GiftMainAct.class,
				new Intent(context, GiftMainAct.class).putExtra("act_id", "1")).setup().get();
		TextView name = act.findViewById(R.id.tv_act_name);
		MeStub.waitFor(() -> "礼品屋".equals(name.getText().toString()));
		Tap.on(act.findViewById(R.id.iv_begin_shake));
		for (int ms : new int[] { 0, 300, 500 }) {   // above the threshold for 300 ms, then still
			// Timestamps are in nanoseconds, hence ms × 1000000: x is 20 at 0 and 300 ms and 0 at
			// 500 ms, with 9.8 on z throughout.
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accel)
					.setValues(new float[] { ms < 500 ? 20 : 0, 0, 9.8f }).setTimestamp(ms * 1000000L).build());
		}
		MeStub.waitFor(() -> act.giftPopup != null && act.giftPopup.isShowing());
		assertTrue(act.giftPopup.isShowing());
		TextView count = act.findViewById(R.id.tv_gift_num);
		MeStub.waitFor(() -> "1".equals(count.getText().toString()));
		assertEquals("1", count.getText().toString());
	}
}
