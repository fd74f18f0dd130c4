/*
 * Click handler for the second tab header; it switches the reset screen's pager to page 1, the
 * second view in pageViews.
 */
package com.example.ydsport.activity.login;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {
    final RePassWordActivity activity;
    SecondTabClickListener(RePassWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(1);
    }
}
