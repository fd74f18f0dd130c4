package com.example.ydsport.activity.nearby;

import com.github.nkzawa.socketio.client.a_2;

class SocketMessageListener implements a_2 {
    final NearbyTalk talk;

    SocketMessageListener(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void a(final Object... message) {
        // Posts the received arguments to the UI thread.
        talk.runOnUiThread(new SocketMessageTask(this, message));
    }
}
