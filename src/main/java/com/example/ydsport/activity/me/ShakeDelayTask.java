/*
 * Delayed task posted by ShakeSensorListener that resumes shake detection on the listener's
 * activity.
 */
package com.example.ydsport.activity.me;

class ShakeDelayTask implements Runnable{
	final ShakeSensorListener listener;
	ShakeDelayTask(ShakeSensorListener listener) {
		this.listener = listener;
	}
	@Override
	public void run() {
		// 重新开始摇一摇
		listener.activity.resumeShake();
	}
	
}
