/*
 * Runs a new LoadPlanThread synchronously on the current thread, so a reload sends the same plan
 * request.
 */
package com.example.ydsport.activity.me;

/**
 * 重新取分组方案
 */
class ReloadPlanThread implements Runnable {
	final MeMatchChooseGroupingPlanAct activity;

	ReloadPlanThread(MeMatchChooseGroupingPlanAct activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		new LoadPlanThread(activity).run();
	}
}
