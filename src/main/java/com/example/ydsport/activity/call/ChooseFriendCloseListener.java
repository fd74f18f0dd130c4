/*
 * Click handler that closes the friend-choosing screen by finishing it, without setting any result
 * of its own.
 */
package com.example.ydsport.activity.call;

import android.view.View;

class ChooseFriendCloseListener implements View.OnClickListener {
    final ActionUnRealNameSingUpChooseFriendListAct activity;

    ChooseFriendCloseListener(ActionUnRealNameSingUpChooseFriendListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
