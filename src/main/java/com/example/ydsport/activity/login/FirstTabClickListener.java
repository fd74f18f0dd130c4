/*
 * Click handler for the first tab header; it switches the reset screen's pager to page 0, the
 * first view in pageViews.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {
    final RePassWordActivity activity;
    FirstTabClickListener(RePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(0);
    }
}
