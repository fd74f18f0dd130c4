/*
 * On every message it receives, asks the service to register its socket listeners.
 */
package com.example.ydsport.service;

import android.os.Handler;
import android.os.Message;

class SocketHandler extends Handler {
    final NearByImSeivice service;

    SocketHandler(NearByImSeivice service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message message) {
        // An obj that is not a String throws ClassCastException here, before the listeners are
        // registered.
        String response = (String) message.obj;
        this.service.registerSocketListeners();
    }
}
