/*
 * Runnable that calls talk.updateVolumeIcon each time it runs.
 */
package com.example.ydsport.activity.nearby;

class RefreshRunnable implements Runnable {
    final NearbyTalk talk;

    RefreshRunnable(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void run() {
        talk.updateVolumeIcon();
    }
}
