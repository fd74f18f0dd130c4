/*
 * Static helper that vibrates the device for the given number of milliseconds through the
 * activity's Vibrator system service. ShakeSensorListener passes 1000.
 */
package com.example.ydsport.activity.me;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * 控制震动
 */
public class VibratorUtils {

	public static void vibrate2(Activity activity, long milliseconds) {
		Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}
}
