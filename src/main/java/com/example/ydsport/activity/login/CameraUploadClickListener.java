/*
 * Starts submission on RegistraGetCameraPhotoAct when the attached view is clicked, by calling its
 * submitInfo method.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class CameraUploadClickListener implements View.OnClickListener {
    final RegistraGetCameraPhotoAct activity;

    CameraUploadClickListener(RegistraGetCameraPhotoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.submitInfo();
    }
}
