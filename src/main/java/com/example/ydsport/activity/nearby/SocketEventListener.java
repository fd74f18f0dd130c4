/*
 * Socket.IO acknowledgement callback that forwards its arguments to the UI thread by posting a
 * SocketEventTask through runOnUiThread.
 */
package com.example.ydsport.activity.nearby;

import com.github.nkzawa.socketio.client.Ack;

class SocketEventListener implements Ack {
    final NearbyTalk talk;

    SocketEventListener(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void call(final Object... event) {
        talk.runOnUiThread(new SocketEventTask(this, event));
    }
}
