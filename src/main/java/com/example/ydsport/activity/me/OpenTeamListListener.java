/*
 * Click handler for MeMainActivity that starts MeMyTeamListAct; the intent is built from
 * hostActivity and carries no extras or flags.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class OpenTeamListListener implements View.OnClickListener {
    final MeMainActivity activity;

    OpenTeamListListener(MeMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.hostActivity, MeMyTeamListAct.class));
    }
}
