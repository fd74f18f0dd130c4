/*
 * Schedules message 2 on moreHandler one second later; the wait happens in the handler's queue,
 * not on this thread.
 */
package com.example.ydsport.activity.me;

/**
 * 加载更多：过一会儿收起加载提示
 */
class LoadMoreThread implements Runnable {
	final MeMatchActivity activity;

	LoadMoreThread(MeMatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.moreHandler.sendEmptyMessageDelayed(2, 1000);
	}
}
