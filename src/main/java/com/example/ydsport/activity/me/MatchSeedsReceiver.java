/*
 * Broadcast receiver bound to the match seeds screen. Its onReceive has no body, so every
 * broadcast it gets is ignored.
 */
package com.example.ydsport.activity.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MatchSeedsReceiver extends BroadcastReceiver {

    final MeMatchSetSeedsAct activity;

    MatchSeedsReceiver(MeMatchSetSeedsAct mematchsetseedsact) {
        super();
        activity = mematchsetseedsact;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
