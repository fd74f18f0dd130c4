/*
 * Timer task that sends a what=1 message to the given handler on every run. It runs on the Timer's
 * thread, and the handler (ImageSizeHandler when paired with it) does the UI work on its own
 * looper.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

/**
 * 定时向 handler 发送 what=1 的消息
 */
class RefreshTimerTask extends TimerTask {
    final ActionDisActivity activity;
    private final Handler handler;

    RefreshTimerTask(ActionDisActivity activity, Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }

	@Override
	public void run() {
		Message message = new Message();
		// ImageSizeHandler acts only on what == 1.
		message.what = 1;
		handler.sendMessage(message);

	}

}
