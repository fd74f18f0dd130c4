/*
 * Keeps the chosen-member strings in step with broadcasts. "add" appends a name and id to the
 * comma-separated allMemberNames and allMemberIds. "deletethis" removes the entry whose id
 * matches. Both cases update memberText. Names and ids must stay in the same order, because
 * deletion finds the index in the ids and removes the same index from the names.
 */
package com.example.ydsport.activity.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TeamNameReceiver extends BroadcastReceiver {
    final ActionTeamActivity activity;

    TeamNameReceiver(ActionTeamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("add")) {
            activity.allMemberNames += intent.getStringExtra("name") + ",";
            // A missing Id extra is stored as 0.
            activity.allMemberIds += intent.getIntExtra("Id", 0) + ",";
            System.out.println("-----------userID-----------"+activity.allMemberIds);
            activity.memberText.setText(activity.allMemberNames);

        } else if (intent.getAction().equals("deletethis")) {
            System.out.println("----------deletethiss-----------------");
            String sstring = intent.getStringExtra("name");
            String st1 = intent.getIntExtra("Id", 0) + "";
            System.out.println("------------stst-----" + sstring + "------st1------" + st1);
            System.out.println("------------allname--1-----" + activity.allMemberNames);
            // split drops the trailing empty piece, so "5,9," gives ["5","9"].
            String[] sst1 = activity.allMemberIds.split(",");
            String[] sst = activity.allMemberNames.split(",");
            // Find the index of the removed id and rebuild the name list without it
            activity.deleteIndex = -1;
            // If an id occurs twice, the last match wins, so removing 5 from "5,9,5," picks index
            // 2.
            for (int i = 0; i < sst1.length; i++) {
                if (sst1[i].equals(st1)) {

                    // Names are emptied only after a match is found, so an unknown id leaves both
                    // strings unchanged.
                    activity.allMemberNames = "";
                    activity.deleteIndex = i;
                    System.out.println("------------------nnn--" + activity.deleteIndex);
                }
            }
            // With index 1 and names "Ann,Bo,", the rebuild gives "Ann,".
            for (int i = 0; activity.deleteIndex >= 0 && i < sst.length; i++) {
                if (i != activity.deleteIndex) {
                    activity.allMemberNames += sst[i] + ",";
                    System.out.println("---allName  jjjjj----------------");
                }
            }
            // Ids are rebuilt by index, so "9" is dropped from "5,9," to leave "5,".
            if (activity.deleteIndex >= 0) {
                activity.allMemberIds = "";
                for (int i = 0; i < sst1.length; i++) {
                    if (i != activity.deleteIndex) {
                        activity.allMemberIds += sst1[i] + ",";
                    }
                }
            }
            System.out.println("------------allname--2-----" + activity.allMemberNames);
            activity.memberText.setText(activity.allMemberNames);
        }
    }
}
