/*
 * Clicking sends the "metalk" broadcast and then finishes the chat screen, so the broadcast goes
 * out before the activity closes.
 */
package com.example.ydsport.activity.nearby;

import android.content.Intent;
import android.view.View;

class MetalkClickListener implements View.OnClickListener {
    final NearbyTalk talk;

    MetalkClickListener(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void onClick(View v) {
        talk.sendBroadcast(new Intent("metalk"));
        talk.finish();
    }
}
