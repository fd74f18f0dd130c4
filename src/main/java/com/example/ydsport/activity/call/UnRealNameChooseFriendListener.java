/*
 * Opens the friend-choosing screen for a result under request code 100. That screen's item
 * listener returns partnerId and partnerName with RESULT_OK.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.view.View;

class UnRealNameChooseFriendListener implements
        View.OnClickListener {
    final ActionUnRealNameSingTowUpAct activity;

    UnRealNameChooseFriendListener(ActionUnRealNameSingTowUpAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(
                        activity.context,
                        ActionUnRealNameSingUpChooseFriendListAct.class),
                100);
    }
}
