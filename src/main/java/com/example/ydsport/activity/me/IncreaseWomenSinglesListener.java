/*
 * Each click adds one to both the women's singles count and the overall selected count and
 * rewrites both labels. There is no upper bound; for example, counts of 0 and 3 become 1 and
 * "已选4项".
 */
package com.example.ydsport.activity.me;

import android.view.View;

class IncreaseWomenSinglesListener implements View.OnClickListener {
    final MeCheckProjectAddTActivity activity;

    IncreaseWomenSinglesListener(MeCheckProjectAddTActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.womenSinglesCount++;
        this.activity.womenSinglesCountText.setText(String.valueOf(this.activity.womenSinglesCount));
        this.activity.selectedCount++;
        this.activity.selectedCountText.setText("已选" + this.activity.selectedCount + "项");
    }
}
