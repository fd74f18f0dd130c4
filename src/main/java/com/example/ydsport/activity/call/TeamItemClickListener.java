/*
 * Returns the tapped team to the calling screen with result code 100 and closes the list, using
 * the tapped position as a direct index into teamList.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 选中一个代表队，把队名和队 id 返回给 ActionTeamActivity
 */
class TeamItemClickListener implements AdapterView.OnItemClickListener {
    final ActionListActivity activity;

    TeamItemClickListener(ActionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The position is used unadjusted, so it only lines up with teamList while the list view
        // has no header rows.
        intent.putExtra("tname", activity.teamList.get(position).getTeamName());
        intent.putExtra("tId", activity.teamList.get(position).getTeamId());
        activity.setResult(100, intent);
        activity.finish();
    }
}
