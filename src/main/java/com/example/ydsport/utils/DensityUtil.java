package com.example.ydsport.utils;

import android.content.Context;

public class DensityUtil {

	public static int dipToPx(Context context, float dip) {
		// Adding 0.5 rounds instead of truncating: 3dip at density 1.5 gives 5px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
