/*
 * Schedules message 1 on moreHandler one second later and does no other work.
 */
package com.example.ydsport.activity.me;

/**
 * 下拉刷新：过一会儿收起刷新头（列表取不到时也收起）
 */
class RefreshThread implements Runnable {
	final MeMatchActivity activity;

	RefreshThread(MeMatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.moreHandler.sendEmptyMessageDelayed(1, 1000);
	}
}
