/*
 * Progress dialog that shows a custom roll-progress layout with a message and records, per
 * Context, in the static visibleDialogs map whether a dialog was dismissed with the back key.
 * onCreate clears the entry for its context. A back press marks the entry false and, when the
 * context is an Activity, arranges to remove the entry once that activity is destroyed. The search
 * key is swallowed.
 */
package com.example.ydsport.utils;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.ydsport.R;

import java.util.HashMap;

public class RollProgressDialog extends ProgressDialog{

	private Context context;
	private String message;
	/**
	 * Keyed by Context, so each entry keeps its activity referenced until onCreate or
	 * removeOnDestroy removes it.
	 */
	public static HashMap<Context, Boolean> visibleDialogs = new HashMap<Context, Boolean>();
	public RollProgressDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Must be set before the dialog is first shown, since onCreate reads message into the text
	 * view only once.
	 */
	public void setRollMessage(String roll) {
		this.message = roll;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(visibleDialogs!=null&&visibleDialogs.size()>0)
			visibleDialogs.remove(this.context);
		setContentView(R.layout.rollprogress);
		TextView tv = (TextView) findViewById(R.id.rollprpgresstv);
		tv.setText(message);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Back clears the shared showing flag and records false for this context before the
			// normal dismissal in super.onKeyDown.
			ProgressDialogHelper.dialogShowing = false;
			visibleDialogs.put(this.context, false);
			if(this.context instanceof Activity)
				removeOnDestroy((Activity) this.context);
			return super.onKeyDown(keyCode, event);
		}else if(keyCode==KeyEvent.KEYCODE_SEARCH){
			// 屏蔽搜索键
			return true;
		}else
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Registers a lifecycle listener that drops the activity's entry when that exact activity is
	 * destroyed and then unregisters itself.
	 */
	private static void removeOnDestroy(final Activity activity) {
		final Application app = activity.getApplication();
		app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityDestroyed(Activity a) {
				if(a == activity){
					visibleDialogs.remove(activity);
					app.unregisterActivityLifecycleCallbacks(this);
				}
			}
			public void onActivityCreated(Activity a, Bundle b) {}
			public void onActivityStarted(Activity a) {}
			public void onActivityResumed(Activity a) {}
			public void onActivityPaused(Activity a) {}
			public void onActivityStopped(Activity a) {}
			public void onActivitySaveInstanceState(Activity a, Bundle b) {}
		});
	}
	
	
}
