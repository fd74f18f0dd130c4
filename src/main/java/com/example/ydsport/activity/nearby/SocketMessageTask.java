/*
 * Holds socket message arguments for the UI thread; run reads only the argument count and changes
 * no state.
 */
package com.example.ydsport.activity.nearby;

class SocketMessageTask implements Runnable {
    final SocketMessageListener listener;
    private final Object[] message;

    SocketMessageTask(SocketMessageListener listener, Object[] message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        int length = message.length;
    }
}
