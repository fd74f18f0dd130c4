/*
 * Minus button for the men's doubles counter on MeCheckProjectAddTActivity, keeping the per-event
 * count and the overall selectedCount in step with their labels.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class DecreaseDoublesListener implements View.OnClickListener {
    final MeCheckProjectAddTActivity activity;

    DecreaseDoublesListener(MeCheckProjectAddTActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The count never drops below 1; at 1 the click does nothing, so selectedCount is left
        // unchanged too.
        if (this.activity.menDoublesCount != 1) {
            this.activity.menDoublesCount--;
            this.activity.menDoublesCountText.setText(String.valueOf(this.activity.menDoublesCount));
            this.activity.selectedCount--;
            this.activity.selectedCountText.setText("已选" + this.activity.selectedCount + "项");
        }
    }
}
