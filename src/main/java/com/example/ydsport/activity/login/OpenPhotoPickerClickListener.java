/*
 * Opens the photo album through ActivityUtil.openAlbum, using the activity reference stored in
 * RegistraGetCameraPhotoAct, when the attached view is clicked.
 */
package com.example.ydsport.activity.login;

import android.view.View;

import com.example.ydsport.utils.ActivityUtil;

class OpenPhotoPickerClickListener implements View.OnClickListener {
    final RegistraGetCameraPhotoAct activity;

    OpenPhotoPickerClickListener(RegistraGetCameraPhotoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityUtil.openAlbum(this.activity.activity);
    }
}
