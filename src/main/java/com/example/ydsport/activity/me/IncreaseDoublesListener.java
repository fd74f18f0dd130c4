/*
 * Plus button for the men's doubles counter on MeCheckProjectAddTActivity, raising that count and
 * selectedCount together.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class IncreaseDoublesListener implements View.OnClickListener {
    final MeCheckProjectAddTActivity activity;

    IncreaseDoublesListener(MeCheckProjectAddTActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // No upper bound is checked; each click adds one to both counters and rewrites both
        // labels.
        this.activity.menDoublesCount++;
        this.activity.menDoublesCountText.setText(String.valueOf(this.activity.menDoublesCount));
        this.activity.selectedCount++;
        this.activity.selectedCountText.setText("已选" + this.activity.selectedCount + "项");
    }
}
