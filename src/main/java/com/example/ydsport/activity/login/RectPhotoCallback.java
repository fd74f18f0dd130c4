/*
 * Starts RectPhoto for a result with request code 1001 when the action fires.
 * RegistraGetCameraPhotoActNew then receives the outcome in its result callback under that code.
 */
package com.example.ydsport.activity.login;

import android.content.Intent;

import com.example.ydsport.bean.ActionCallback;

class RectPhotoCallback implements ActionCallback {
    final RegistraGetCameraPhotoActNew activity;

    RectPhotoCallback(RegistraGetCameraPhotoActNew activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.startActivityForResult(new Intent(this.activity.activity, RectPhoto.class), 1001);
    }
}
