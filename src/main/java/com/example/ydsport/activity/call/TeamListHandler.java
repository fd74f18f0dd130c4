/*
 * Handles a team-name reply. It parses the names, redraws the adapter, sizes the list view, shows
 * the team layout, and appends each team's name and id to the comma-separated strings shown in
 * teamText.
 */
package com.example.ydsport.activity.call;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ydsport.bean.ActionTeamNameDto;
import com.example.ydsport.utils.ListViewUtils;

class TeamListHandler extends Handler {
    final ActionTeamActivity activity;

    TeamListHandler(ActionTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        String response = (String) msg.obj;
        System.out.println("--------------response--------------" + response);
        // A null reply skips everything, leaving the layout hidden and the strings unchanged.
        if (response != null) {
            activity.parseTeamNames(response);
            activity.teamNameAdapter.notifyDataSetChanged();
            ListViewUtils.setListViewHeightCompat(activity.teamListView);
            activity.teamLayout.setVisibility(View.VISIBLE);

            // Collect the team names and ids as comma-separated strings
            for (int i = 0; i < activity.teamNameList.size(); i++) {
                // Each entry ends with a comma and existing text is kept. Starting from empty
                // strings, teams A and B give "A,B,". A second reply appends to that again.
                activity.allTeamNames += ((ActionTeamNameDto) activity.teamNameList.get(i)).getName() + ",";
                activity.allTeamIds += ((ActionTeamNameDto) activity.teamNameList.get(i)).getId() + ",";
            }
            activity.teamText.setText(activity.allTeamNames);
        }
    }
}
