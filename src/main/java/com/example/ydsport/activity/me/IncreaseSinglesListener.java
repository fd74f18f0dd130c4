/*
 * Plus button for the men's singles counter on MeCheckProjectAddTActivity, raising that count and
 * selectedCount together.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class IncreaseSinglesListener implements View.OnClickListener {
    final MeCheckProjectAddTActivity activity;

    IncreaseSinglesListener(MeCheckProjectAddTActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // No upper bound is checked; each click adds one to both counters and rewrites both
        // labels.
        this.activity.menSinglesCount++;
        this.activity.menSinglesCountText.setText(String.valueOf(this.activity.menSinglesCount));
        this.activity.selectedCount++;
        this.activity.selectedCountText.setText("已选" + this.activity.selectedCount + "项");
    }
}
