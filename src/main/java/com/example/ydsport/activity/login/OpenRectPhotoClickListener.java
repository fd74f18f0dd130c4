/*
 * Launches the RectPhoto screen for a result with request code 1001. The owning activity receives
 * the outcome in its result callback under that same code.
 */
package com.example.ydsport.activity.login;

import android.content.Intent;
import android.view.View;

class OpenRectPhotoClickListener implements View.OnClickListener {
    final RegistraGetCameraPhotoAct activity;

    OpenRectPhotoClickListener(RegistraGetCameraPhotoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity.activity, RectPhoto.class);
        this.activity.startActivityForResult(intent, 1001);
    }
}
