/*
 * Sleeps one second on whatever thread runs it, then sends what 1 to the activity's
 * refreshHandler. An interrupt during the sleep skips the message.
 */
package com.example.ydsport.activity.call;

import android.os.Message;

class DelayedRefreshRunnable implements Runnable
{
	final ActionDisActivity activity;

	DelayedRefreshRunnable(ActionDisActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run()
	{
		try
		{
			Thread.sleep(1000);
			Message message = activity.refreshHandler.obtainMessage();
			message.what = 1;
			activity.refreshHandler.sendMessage(message);

		} catch(InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
