/*
 * Click listener for one round column built by ScoreTreeHandler's showRounds branch. It swaps in
 * the hyl icon, records round position + 1 in roundNum and reloads that round of phase step 2
 * without redrawing the bracket.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.ydsport.R;
import com.example.ydsport.utils.AppConfig;

class RoundWithIconClickListener implements View.OnClickListener {
    private final int position;
    ScoreTreeHandler owner;
    private final ImageView imageView;

     RoundWithIconClickListener(ScoreTreeHandler owner, ImageView imageView, int position){
      super();
      this.owner = owner;
      this.imageView = imageView;
      this.position = position;

    }

    @Override
    public void onClick(View view){
        // Changes only the icon passed in for this column.
        this.imageView.setImageDrawable(this.owner.activity.getResources().getDrawable(R.drawable.hyl));
        this.owner.activity.showRounds = false;
        this.owner.activity.showFinals = false;
        // Example: the third column has position 2, so round_num=3 is requested and roundNum
        // becomes 3.
        String url = AppConfig.baseUrl + this.owner.activity.apiPath
                + "m=11" + "&event_item_id="
                + this.owner.activity.eventItemId + "&phase_step=2" + "&round_num="+(position+1);
        // roundNum mirrors the round_num just placed in the URL.
        this.owner.activity.roundNum = position+1;
        this.owner.activity.loadingDialog.showDialog("");
        this.owner.activity.loadData(url);
        this.owner.activity.sendBroadcast(new Intent("style"));
    }
}
