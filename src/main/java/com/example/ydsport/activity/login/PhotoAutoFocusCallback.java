/*
 * Reacts to the camera's autofocus result on the photo screen: success reapplies the camera
 * settings and ends focusing, and failure toggles the navigation bar on the preview surface.
 */
package com.example.ydsport.activity.login;

import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.View;

import com.example.ydsport.utils.LogUtils;

class PhotoAutoFocusCallback implements Camera.AutoFocusCallback {
    final RectPhoto owner;
    PhotoAutoFocusCallback(RectPhoto owner) {
        this.owner = owner;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (success) {
            owner.configureCamera();
            owner.camera.cancelAutoFocus();
            Log.i("log", "myAutoFocusCallback: success...");
        } else {
            try {
                // API 11 to 13 takes no action. From API 14 the visibility value is compared as a
                // whole, so a combination of flags matches none of the branches and is left as it
                // is.
                if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 14) {

                } else if (Build.VERSION.SDK_INT >= 14) {
                    int currentUIState = owner.previewSV.getSystemUiVisibility();
                    // Hidden navigation becomes visible, and a visible or low-profile bar becomes
                    // hidden.
                    if (currentUIState == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
                        owner.previewSV.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    } else if (currentUIState == View.SYSTEM_UI_FLAG_VISIBLE) {
                        LogUtils.printDebug("-------SYSTEM_UI_FLAG_VISIBLE----");
                        owner.previewSV.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    } else if (currentUIState == View.SYSTEM_UI_FLAG_LOW_PROFILE) {
                        LogUtils.printDebug("-------SYSTEM_UI_FLAG_LOW_PROFILE----");
                        owner.previewSV.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    }
                }
            } catch (Exception e) {

            }
            // Exceptions from the visibility calls are swallowed, so this failure log line is
            // still reached.
            Log.i("log", "myAutoFocusCallback: 失败了...");
        }
    }
}
