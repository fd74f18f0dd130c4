/*
 * Click handler that opens GiftMyGiftListAct from the owning gift screen, passing its actId turned
 * into text under the "act_id" extra, so the receiving screen reads it as a String.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class GiftMainClickListener implements View.OnClickListener {
    final GiftMainAct giftMainAct;

    GiftMainClickListener(GiftMainAct activity) {
        this.giftMainAct = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(giftMainAct.activity, GiftMyGiftListAct.class);
        intent.putExtra("act_id", giftMainAct.actId + "");
        giftMainAct.startActivity(intent);
    }
}
