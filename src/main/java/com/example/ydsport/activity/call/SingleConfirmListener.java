/*
 * Confirms the single-entry form. It returns result code 300 with the app-wide phone number and
 * the team text, then finishes.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.utils.Application_ttd;

class SingleConfirmListener implements View.OnClickListener {
    final ActionSingleActivity activity;

    SingleConfirmListener(ActionSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        System.out.println("---------------dddddddddddd---");
        Intent it = new Intent(activity, ActionCanActivity.class);
        Bundle b = new Bundle();
        b.putString("phone", Application_ttd.getInstance().phoneNum);
        // All spaces are removed, so "Team A" is returned as "TeamA".
        b.putString("team", activity.teamEdit.getText().toString()
                .replaceAll(" ", ""));
        it.putExtras(b);
        // 300 is a custom code, not RESULT_OK, so the caller must check for 300.
        activity.setResult(300, it);
        activity.finish();
    }
}
