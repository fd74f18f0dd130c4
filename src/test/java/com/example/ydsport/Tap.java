package com.example.ydsport;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** Test helper: taps a control as a user of a 480x800 screen would, once it is shown at a tappable size with its word or a drawn shape. */
public final class Tap {
	private Tap() {
	}

	public static void on(View v) {
		View root = v.getRootView();
		root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		assertTrue(v.getResources().getResourceEntryName(v.getId()) + " can't be seen or tapped",
				v.isShown() && v.getWidth() >= 40 && v.getHeight() >= 40 && drawn(v));
		v.performClick();
	}

	private static boolean drawn(View v) {
		if (v.getVisibility() != View.VISIBLE) return false;
		if (v.getBackground() != null || v instanceof TextView && ((TextView) v).length() > 0
				|| v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (drawn(((ViewGroup) v).getChildAt(i))) return true;
		}
		return false;
	}
}
