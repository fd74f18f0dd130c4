/*
 * Socket event callback that hands each event's arguments to a new LoginEventTask on its own
 * thread, so the logout work never runs on the emitter's thread.
 */
package com.example.ydsport.service;

class SocketEventListener implements com.github.nkzawa.emitter.Emitter.Listener {
    final NearByImSeivice service;

    SocketEventListener(NearByImSeivice service) {
        this.service = service;
    }

    @Override
    public void call(Object... args) {
        new Thread(new LoginEventTask(this, args)).start();
    }
}
