/*
 * Resumes shake detection on the listener's activity when run; any delay comes from whoever posts
 * it.
 */
package com.example.ydsport.activity.me;

/**
 * 摇完2秒后继续检测
 */
class ShakeDelayRunnable implements Runnable {
	final GiftAnimationListener listener;

	ShakeDelayRunnable(GiftAnimationListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.resumeShaking();
	}
}
