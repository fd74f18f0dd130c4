/*
 * Socket event listener that hands each event's arguments to a new thread running ImRelayTask, so
 * the emitter's callback returns quickly.
 */
package com.example.ydsport.service;

/**
 * im事件监听
 */
class ImEventListener implements com.github.nkzawa.emitter.Emitter.Listener {
    final NearByImSeivice service;

    ImEventListener(final NearByImSeivice nby) {
        this.service = nby;
    }

    public void call(final Object... args) {
        new Thread(new ImRelayTask(this, args)).start();
    }

}
