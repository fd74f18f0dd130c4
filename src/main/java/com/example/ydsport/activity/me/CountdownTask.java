/*
 * Runnable that posts one countdown tick, what 101000, to the phone-binding activity's handler;
 * BindPhoneHandler decrements the counter for that code on the main thread.
 */
package com.example.ydsport.activity.me;

/**
 * 倒计时任务
 */
class CountdownTask implements Runnable {
    private final MyBaseMessageBangDingPhoneNumAct activity;

    CountdownTask(MyBaseMessageBangDingPhoneNumAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(101000);
    }
}
