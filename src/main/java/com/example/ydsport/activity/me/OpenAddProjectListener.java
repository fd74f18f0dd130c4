/*
 * Opens MeCheckProjectAddTActivity for a result, passing the current scheduleId as an int extra
 * under "id".
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenAddProjectListener implements View.OnClickListener {
    final MeCheckProjectTActivity activity;

    OpenAddProjectListener(MeCheckProjectTActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, MeCheckProjectAddTActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", this.activity.scheduleId);
        intent.putExtras(bundle);
        // Request code 1001 identifies this launch in the caller's onActivityResult; the add
        // screen replies with 501 when it is cancelled.
        this.activity.startActivityForResult(intent, 1001);
    }
}
