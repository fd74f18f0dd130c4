/*
 * Activity base class that keeps a list of LifeCycleListener objects. On create, start, stop and
 * destroy it first runs the framework callback, then notifies each listener in registration order.
 */
package com.example.ydsport.utils;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * 把创建、开始、停止、销毁告诉登记的 LifeCycleListener
 */
public class MonitoredActivity extends Activity {
	/**
	 * Listeners are never removed, and a listener added twice is notified twice.
	 */
	private final ArrayList<LifeCycleListener> listeners = new ArrayList<LifeCycleListener>();

	public void addLifeCycleListener(LifeCycleListener listener) {
		listeners.add(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A listener added after this loop, for example later in a subclass's onCreate, misses the
		// created event but still gets start and later events.
		for (LifeCycleListener l : listeners) {
			l.onActivityCreated(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		for (LifeCycleListener l : listeners) {
			l.onActivityStarted(this);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		for (LifeCycleListener l : listeners) {
			l.onActivityStopped(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (LifeCycleListener l : listeners) {
			l.onActivityDestroyed(this);
		}
	}
}
