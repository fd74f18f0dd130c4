/*
 * Starts the card photo upload on RegistraGetCameraPhotoActNew when clicked, but only once a
 * picture is set. With no picture, it shows a toast asking the user to choose one.
 */
package com.example.ydsport.activity.login;

import android.view.View;
import android.widget.Toast;

class CameraPhotoSubmitClickListener implements View.OnClickListener {
    final RegistraGetCameraPhotoActNew activity;

    CameraPhotoSubmitClickListener(RegistraGetCameraPhotoActNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.picture != null) {
            this.activity.uploadPhoto();
        } else {
            Toast.makeText(this.activity.activity, "请选择照片", Toast.LENGTH_SHORT).show();
        }
    }
}
