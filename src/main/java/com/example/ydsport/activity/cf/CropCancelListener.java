/*
 * Cancel button on the crop screen: closes CropImgAct without calling saveCroppedImage.
 */
package com.example.ydsport.activity.cf;

import android.view.View;

class CropCancelListener implements View.OnClickListener {
    final  CropImgAct activity;

    CropCancelListener(final CropImgAct act) {
        activity = act;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
