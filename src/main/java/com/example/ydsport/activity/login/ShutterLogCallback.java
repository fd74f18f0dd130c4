package com.example.ydsport.activity.login;

import android.hardware.Camera;
import android.util.Log;

/**
 * Only logs the shutter event; it changes no camera or activity state.
 */
class ShutterLogCallback implements Camera.ShutterCallback {
    final RectPhoto owner;
    ShutterLogCallback(RectPhoto owner) {
        this.owner = owner;
    }

    @Override
    public void onShutter() {
        Log.i("log", "myShutterCallback:onShutter...");
    }
}
