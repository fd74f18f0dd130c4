/*
 * Gift callback that reaches the action activity through its GiftClickListener owner. It dismisses
 * the gift popup, then opens GiftMyGiftListAct for the current activity id.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;

import com.example.ydsport.view.GiftCallback;

class MyActionGiftListener implements GiftCallback {

    final GiftClickListener owner;

    MyActionGiftListener(GiftClickListener listener) {
        owner = listener;
    }

    @Override
    public void onGiftClick() {
        owner.activity.giftPopup.dismiss();
        Intent intent = new Intent(owner.activity.context, GiftMyGiftListAct.class);
        // Adding "" makes the "act_id" extra a String, whatever type actId has.
        intent.putExtra("act_id", owner.activity.actId+"");
        owner.activity.startActivity(intent);
    }

}
