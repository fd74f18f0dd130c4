/*
 * Runs on the UI thread with the socket event arguments it was given; its run reads only how many
 * arguments arrived.
 */
package com.example.ydsport.activity.nearby;

class SocketEventTask implements Runnable {
    final SocketEventListener listener;
    private final Object[] event;

    SocketEventTask(SocketEventListener listener, Object[] event) {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public void run() {
        int length = event.length;
    }
}
