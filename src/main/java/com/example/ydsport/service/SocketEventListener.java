package com.example.ydsport.service;

class SocketEventListener implements com.github.nkzawa.b.b {
    final NearByImSeivice service;

    SocketEventListener(NearByImSeivice service) {
        this.service = service;
    }

    @Override
    public void a(Object... args) {
        new Thread(new LoginEventTask(this, args)).start();
    }
}
