/*
 * Pull gestures on the list call activity.fetchFriends and pass the loadMore flag through
 * unchanged.
 */
package com.example.ydsport.activity.nearby;

import com.example.ydsport.view.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final NearbyMainActivity activity;

    RefreshListener(NearbyMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(boolean loadMore) {
        activity.fetchFriends(loadMore);
    }
}
