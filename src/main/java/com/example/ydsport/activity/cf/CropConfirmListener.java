/*
 * Confirm button on the crop screen: the whole confirm action is delegated to
 * CropImgAct.saveCroppedImage, and this listener keeps no state.
 */
package com.example.ydsport.activity.cf;

import android.view.View;

class CropConfirmListener implements View.OnClickListener {
    final  CropImgAct activity;

    CropConfirmListener(final CropImgAct act) {
        activity = act;
    }

    public void onClick(View view) {
        activity.saveCroppedImage();
    }
}
