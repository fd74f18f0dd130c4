/*
 * Minus button for the men's singles counter on MeCheckProjectAddTActivity, lowering that count
 * and selectedCount together and refreshing both labels.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class DecreaseSinglesListener implements View.OnClickListener {
    final MeCheckProjectAddTActivity activity;

    DecreaseSinglesListener(MeCheckProjectAddTActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The count never drops below 1; at 1 the click is ignored, so selectedCount stays as it
        // is as well.
        if (this.activity.menSinglesCount != 1) {
            this.activity.menSinglesCount--;
            this.activity.menSinglesCountText.setText(String.valueOf(this.activity.menSinglesCount));
            this.activity.selectedCount--;
            this.activity.selectedCountText.setText("已选" + this.activity.selectedCount + "项");
        }
    }
}
