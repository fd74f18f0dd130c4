/*
 * Returns result code 300 with the phone and team text exactly as typed, neither trimmed nor
 * stripped of spaces, then finishes the form.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class UnRealNameSingUpConfirmListener implements
        View.OnClickListener {
    final ActionUnRealNameSingUpAct activity;

    UnRealNameSingUpConfirmListener(ActionUnRealNameSingUpAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(activity.context,
                ActionCanActivity.class);
        Bundle b = new Bundle();
        b.putString("phone", activity.phoneEdit.getText().toString());
        b.putString("team", activity.teamEdit.getText().toString());
        it.putExtras(b);
        // 300 is a custom code, so the caller checks for it instead of RESULT_OK.
        activity.setResult(300, it);
        activity.finish();
    }
}
