/*
 * Click handler that opens GiftMyGiftListAct with an empty act_id extra. The Intent is built from
 * activity.activity and started through the shake list screen.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;

class MyGiftClickListener implements View.OnClickListener {
    final MyShakeListAct activity;

    MyGiftClickListener(MyShakeListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.activity, GiftMyGiftListAct.class);
        intent.putExtra("act_id", "");
        activity.startActivity(intent);
    }
}
