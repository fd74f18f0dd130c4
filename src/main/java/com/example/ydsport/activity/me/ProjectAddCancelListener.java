/*
 * Cancel button on MeCheckProjectAddTActivity that finishes with result code 501; the intent names
 * MeCheckProjectActivity but carries no extras.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class ProjectAddCancelListener implements View.OnClickListener {
    final MeCheckProjectAddTActivity activity;

    ProjectAddCancelListener(MeCheckProjectAddTActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.setResult(501, new Intent(this.activity, MeCheckProjectActivity.class));
        this.activity.finish();
    }
}
