package com.example.ydsport.service;

/**
 * im事件监听
 */
class ImEventListener implements com.github.nkzawa.b.b {
    final NearByImSeivice service;

    ImEventListener(final NearByImSeivice nby) {
        this.service = nby;
    }

    public void a(final Object... args) {
        new Thread(new ImRelayTask(this, args)).start();
    }

}
