/*
 * Handles a tap on a gift's redeem button. For a gift not yet sent, it opens the
 * MipcaActivityCapture scanner, passing the gift id as a string extra.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.zxing.MipcaActivityCapture;

class ExchangeClickListener implements View.OnClickListener {
    private final int position;
    final GiftListAdapter adapter;

    ExchangeClickListener(GiftListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Gifts whose hasSent is not 0 do nothing here, which matches the disabled button that
        // GiftListAdapter shows for them.
        if (adapter.gifts.get(position).getHasSent() == 0) {
            Intent intent = new Intent();
            intent.setClass(adapter.activity, MipcaActivityCapture.class);
            intent.putExtra("Id",
                    adapter.gifts.get(position).getId() + "");
            // The result of the scan comes back to the adapter's activity with request code 1.
            adapter.activity.startActivityForResult(intent, 1);
        }
    }
}
