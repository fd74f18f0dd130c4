/*
 * Closes the owning RegistraGetCameraPhotoAct screen when the attached view is clicked, by calling
 * finish on the activity passed in at construction.
 */
package com.example.ydsport.activity.login;

import android.view.View;

/** Click listener for the finish button. */
class CameraPhotoFinishListener implements View.OnClickListener {
    final RegistraGetCameraPhotoAct activity;

    CameraPhotoFinishListener(RegistraGetCameraPhotoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
