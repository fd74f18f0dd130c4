/*
 * Shutter button handler: it disables the button first, then requests a JPEG capture for
 * jpegCallback, but only while preview is running and the camera exists.
 */
package com.example.ydsport.activity.login;

import android.view.View;

public class TakePictureClickListener implements View.OnClickListener {
    final RectPhoto owner;
    public TakePictureClickListener(RectPhoto owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.photoBtn.setClickable(false);
        if (owner.previewStarted && null != owner.camera) {
            owner.camera.takePicture(owner.shutterCallback, null,
                    owner.jpegCallback);
        }
    }
}
