/*
 * Posts an empty message with code 101000 to the RegistrationAthlete handler, so that work can run
 * on the handler's thread.
 */
package com.example.ydsport.activity.login;

class NotifyRefreshRunnable implements Runnable {
    final RegistrationAthlete activity;

    NotifyRefreshRunnable(RegistrationAthlete activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.handler.sendEmptyMessage(101000);
    }
}
