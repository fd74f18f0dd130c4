/*
 * Back button on MeCheckProjectTActivity that finishes with result code 500 and no extras, unlike
 * ConfirmProjectListener, which sends the same code with the game list under "key".
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class ReturnToActionListener implements View.OnClickListener {
    final MeCheckProjectTActivity activity;

    ReturnToActionListener(MeCheckProjectTActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MeMyActionActivity.class);
        this.activity.setResult(500, intent);
        this.activity.finish();
    }
}
