/*
 * Click handler that opens CFMySport with the string extra "flag" set to "senior". The intent is
 * built from MeMainActivity itself rather than from hostActivity and carries nothing else.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.activity.cf.CFMySport;

class OpenSeniorSportListener implements View.OnClickListener {
    final MeMainActivity activity;

    OpenSeniorSportListener(MeMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, CFMySport.class);
        Bundle bundle = new Bundle();
        bundle.putString("flag", "senior");
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
