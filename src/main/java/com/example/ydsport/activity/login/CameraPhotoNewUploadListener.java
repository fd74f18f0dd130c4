/*
 * Starts submission on RegistraGetCameraPhotoActNew when the attached view is clicked, by calling
 * its submitInfo method.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class CameraPhotoNewUploadListener implements View.OnClickListener {
    final RegistraGetCameraPhotoActNew activity;

    CameraPhotoNewUploadListener(RegistraGetCameraPhotoActNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitInfo();
    }
}
