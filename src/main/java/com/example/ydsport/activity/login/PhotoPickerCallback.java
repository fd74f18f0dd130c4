/*
 * Opens the photo album for RegistraGetCameraPhotoActNew when the callback's action fires, using
 * ActivityUtil.openAlbum with the activity's stored activity reference.
 */
package com.example.ydsport.activity.login;

import com.example.ydsport.bean.ActionCallback;
import com.example.ydsport.utils.ActivityUtil;

class PhotoPickerCallback implements ActionCallback {
    final RegistraGetCameraPhotoActNew activity;

    PhotoPickerCallback(RegistraGetCameraPhotoActNew activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        ActivityUtil.openAlbum(this.activity.activity);
    }
}
