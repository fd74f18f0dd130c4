/*
 * Releases the application's shared player on both success and failure, so the player is released
 * whatever the outcome.
 */
package com.example.ydsport.activity.nearby;

import com.example.ydsport.utils.Application_ttd;

class ReleaseCallback implements NearbyCallback {
    final NearbyTalk talk;

    ReleaseCallback(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void onSuccess() {
        Application_ttd.getInstance().getPlayer().release();
    }

    @Override
    public void onFailure() {
        Application_ttd.getInstance().getPlayer().release();
    }
}
