/*
 * Pull-to-refresh callback that ignores the direction and reloads the whole shake list through
 * loadShakeList.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.view.OnRefreshListener;

class ShakeListRefreshListener implements OnRefreshListener {
    final MyShakeListAct activity;

    ShakeListRefreshListener(MyShakeListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(boolean direction) {
        activity.loadShakeList();
    }
}
