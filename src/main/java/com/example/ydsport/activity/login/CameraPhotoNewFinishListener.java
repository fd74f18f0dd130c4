/*
 * Closes the owning RegistraGetCameraPhotoActNew screen when the attached view is clicked. The
 * activity reference is fixed at construction, and finish is the only call made.
 */
package com.example.ydsport.activity.login;

import android.view.View;

/** Click listener for the finish button. */
class CameraPhotoNewFinishListener implements View.OnClickListener {
    final RegistraGetCameraPhotoActNew activity;

    CameraPhotoNewFinishListener(RegistraGetCameraPhotoActNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
