/*
 * Click listener for the single final column drawn by ScoreTreeHandler's showFinals branch when
 * slotCount is 1; like FinalRoundClickListener, it reloads round 1 of phase step 2.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.utils.AppConfig;

class FinalRoundNoIconClickListener implements View.OnClickListener {
    ScoreTreeHandler owner;

    FinalRoundNoIconClickListener(ScoreTreeHandler owner){
      super();
      this.owner = owner;
    }

    @Override
    public void onClick(View v) {
      // With both flags false, the reply updates only the score lists and leaves bracketContainer
      // as it is.
      this.owner.activity.showRounds = false;
      this.owner.activity.showFinals = false;
      String url = AppConfig.baseUrl + this.owner.activity.apiPath
          + "m=11" + "&event_item_id="
          + this.owner.activity.eventItemId + "&phase_step=2" + "&round_num="+1;
      this.owner.activity.loadingDialog.showDialog("");
      this.owner.activity.loadData(url);
      this.owner.activity.sendBroadcast(new Intent("style"));
    }
  }
