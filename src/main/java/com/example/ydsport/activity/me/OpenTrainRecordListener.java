/*
 * Click handler for MeMainActivity that starts TrainMyTrainAct from the train package; the intent
 * is built from hostActivity and carries no extras or flags.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.train.TrainMyTrainAct;

class OpenTrainRecordListener implements View.OnClickListener {
    final MeMainActivity activity;

    OpenTrainRecordListener(MeMainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.hostActivity, TrainMyTrainAct.class));
    }
}
