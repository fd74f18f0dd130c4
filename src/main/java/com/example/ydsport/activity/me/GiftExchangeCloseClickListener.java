/*
 * Finishes the gift exchange activity on click without setting a result or passing any data back.
 */
package com.example.ydsport.activity.me;

import android.view.View;

// 关闭按钮点击
class GiftExchangeCloseClickListener implements View.OnClickListener {
    final GiftExchangeGiftAct giftActivity;

    GiftExchangeCloseClickListener(GiftExchangeGiftAct act) {
        this.giftActivity = act;
    }

    @Override
    public void onClick(View view) {
        giftActivity.finish();
    }
}
