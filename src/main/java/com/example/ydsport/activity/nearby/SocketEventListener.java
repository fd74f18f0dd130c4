package com.example.ydsport.activity.nearby;

import com.github.nkzawa.socketio.client.a_2;

class SocketEventListener implements a_2 {
    final NearbyTalk talk;

    SocketEventListener(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void a(final Object... event) {
        // Posts the received arguments to the UI thread.
        talk.runOnUiThread(new SocketEventTask(this, event));
    }
}
