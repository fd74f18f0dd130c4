/*
 * Back button on MeMyMoyDetilActivity; a click runs onBackPressed.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class MoyDetailBackClickListener implements View.OnClickListener {
    MoyDetailBackClickListener(final MeMyMoyDetilActivity activity) {
        this.activity=activity;
    }

    final MeMyMoyDetilActivity activity;

    @Override
    public void onClick(View view) {

        activity. onBackPressed();
    }
}
