/*
 * Socket.IO acknowledgement callback that moves each call's arguments onto the UI thread inside a
 * SocketMessageTask.
 */
package com.example.ydsport.activity.nearby;

import com.github.nkzawa.socketio.client.Ack;

class SocketMessageListener implements Ack {
    final NearbyTalk talk;

    SocketMessageListener(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void call(final Object... message) {
        talk.runOnUiThread(new SocketMessageTask(this, message));
    }
}
