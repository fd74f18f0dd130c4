/*
 * Switches the single-score screen to its third tab. It records tab 2 in the shared
 * Application_ttd.selectedTab, colours the third label top_color and the other two
 * bg_left_menu_bottom, and shows only tabThreeContent.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.R;
import com.example.ydsport.utils.Application_ttd;

class MyScoreSingleTabThreeListener implements View.OnClickListener {
    final MeMyScoreSingleAct scoreSingleAct;

    MyScoreSingleTabThreeListener(MeMyScoreSingleAct scoreSingleAct) {
        this.scoreSingleAct = scoreSingleAct;
    }

    @Override
    public void onClick(View v) {
        // The list is redrawn only when the tab really changes, so tapping the current tab again
        // leaves the rows alone; the label and panel updates below run on every click.
        if (Application_ttd.getInstance().selectedTab != 2) {
            Application_ttd.getInstance().selectedTab = 2;
            scoreSingleAct.adapter.notifyDataSetChanged();
            scoreSingleAct.listView.onRefreshComplete();
        }

        scoreSingleAct.tabAllText.setTextColor(scoreSingleAct.getResources().getColor(
                R.color.bg_left_menu_bottom));
        scoreSingleAct.tabTwoText.setTextColor(scoreSingleAct.getResources().getColor(
                R.color.bg_left_menu_bottom));
        scoreSingleAct.tabThreeText.setTextColor(scoreSingleAct.getResources().getColor(
                R.color.top_color));

        scoreSingleAct.tabAllContent.setVisibility(View.GONE);
        scoreSingleAct.tabThreeContent.setVisibility(View.VISIBLE);
        scoreSingleAct.tabTwoContent.setVisibility(View.GONE);
    }
}
