/*
 * Toggles the web view screen between landscape and portrait when the view with id video_landport
 * is clicked, and sets landportButton's label. Clicks from any other view id fall through the
 * switch and do nothing.
 */
package com.example.ydsport.activity.cf;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.example.ydsport.R;

class OrientationClickListener implements View.OnClickListener {
    final  CfWebViewActivity activity;

    OrientationClickListener(final CfWebViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_landport:
                // isPortrait is only read here, never changed, so the requested orientation
                // follows its current value.
                if (this.activity.isPortrait) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    activity.landportButton.setText("\u022b\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u02be\ufffd\u00f0\ufffd\u0164\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u043b\ufffd\ufffd\ufffd\ufffd\ufffd");
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    activity.landportButton.setText("\u022b\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u02be\ufffd\u00f0\ufffd\u0164\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u043b\ufffd\ufffd\ufffd\ufffd\ufffd");
                }
                break;
        }
    }
}
