/*
 * Shutter callback for the photo screen's takePicture call; it only logs the moment of capture and
 * changes no state.
 */
package com.example.ydsport.activity.login;

import android.hardware.Camera;
import android.util.Log;

class PhotoShutterCallback implements Camera.ShutterCallback {
    final RectPhoto owner;
    PhotoShutterCallback(RectPhoto owner) {
        this.owner = owner;
    }

    @Override
    public void onShutter() {
        Log.i("log", "myShutterCallback:onShutter...");
    }
}
