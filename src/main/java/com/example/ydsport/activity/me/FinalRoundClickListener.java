/*
 * Click listener for the lone final column that ScoreTreeHandler's showRounds branch draws when
 * exactly one match is not a bye on both sides; a tap reloads round 1 of phase step 2.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.utils.AppConfig;

class FinalRoundClickListener implements View.OnClickListener {
    ScoreTreeHandler owner;

    FinalRoundClickListener(ScoreTreeHandler owner){
      super();
      this.owner = owner;
    }

    @Override
    public void onClick(View v) {
      // Clearing both flags makes the next ScoreTreeHandler reply keep the current bracket and
      // refresh only the lists.
      this.owner.activity.showRounds = false;
      this.owner.activity.showFinals = false;
      // round_num is fixed at 1 because the single final column is the first and only round;
      // roundNum is left unchanged here.
      String url = AppConfig.baseUrl + this.owner.activity.apiPath
          + "m=11" + "&event_item_id="
          + this.owner.activity.eventItemId + "&phase_step=2" + "&round_num="+1;
      // The dialog is dismissed at the end of ScoreTreeHandler.handleMessage, once the reply has
      // been applied.
      this.owner.activity.loadingDialog.showDialog("");
      this.owner.activity.loadData(url);
      this.owner.activity.sendBroadcast(new Intent("style"));
    }
  }
