/*
 * Raw-picture callback for the photo screen; it only logs the event, ignores the data and does not
 * touch the camera.
 */
package com.example.ydsport.activity.login;

import android.hardware.Camera;
import android.util.Log;

class RawPictureCallback implements Camera.PictureCallback {
    final RectPhoto owner;

    RawPictureCallback(RectPhoto owner) {
        this.owner = owner;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Log.i("log", "myRawCallback:onPictureTaken...");
    }
}
