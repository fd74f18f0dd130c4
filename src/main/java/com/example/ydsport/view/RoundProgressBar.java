package com.example.ydsport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 胜率进度条：可在工作线程中设置进度
 */
public class RoundProgressBar extends ProgressBar {

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
	}

	public void setProgressNotInUiThread(final int progress) {
		post(new Runnable() {
			@Override
			public void run() {
				setProgress(progress);
			}
		});
	}
}
