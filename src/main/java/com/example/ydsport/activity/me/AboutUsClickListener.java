/*
 * Click handler that starts MyAboutUsAct. The held MySetAct is both the Intent's context and the
 * activity that launches it.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class AboutUsClickListener implements View.OnClickListener {
    final MySetAct activity;

    AboutUsClickListener(MySetAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyAboutUsAct.class);
        activity.startActivity(intent);
    }
}
