/*
 * Click listener for one round column built by ScoreTreeHandler's showFinals branch. A tap marks
 * the column's icon, stores the 1-based round number in roundNum and reloads that round, with the
 * bracket left as drawn.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.ydsport.R;
import com.example.ydsport.utils.AppConfig;

class RoundClickListener implements View.OnClickListener {
    private final int position;
    ScoreTreeHandler owner;
    private final ImageView imageView;

     RoundClickListener(ScoreTreeHandler owner, ImageView imageView, int position){
      super();
      this.owner = owner;
      this.imageView = imageView;
      this.position = position;

    }

    @Override
    public void onClick(View view){
        // Only this column's icon is switched to hyl; the other columns keep theirs.
        this.imageView.setImageDrawable(this.owner.activity.getResources().getDrawable(R.drawable.hyl));
        this.owner.activity.showRounds = false;
        this.owner.activity.showFinals = false;
        // position is the 0-based column index, so round_num is position + 1; with four columns,
        // tapping the last column (the final) asks for round_num=4.
        String url = AppConfig.baseUrl + this.owner.activity.apiPath
                + "m=11" + "&event_item_id="
                + this.owner.activity.eventItemId + "&phase_step=2" + "&round_num="+(position+1);
        // Kept in step with the requested round_num.
        this.owner.activity.roundNum = position+1;
        this.owner.activity.loadingDialog.showDialog("");
        this.owner.activity.loadData(url);
        this.owner.activity.sendBroadcast(new Intent("style"));
    }
}
