/*
 * Handles the raw team response posted to the activity handler on the main thread. It parses the
 * response into the activity's teams list, then fills both player lists and both team-name labels.
 * Index 0 is used as the home team and index 1 as the away team.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.bean.TeamInfo;

import java.io.PrintStream;

class MeTeamChoseHandler extends Handler {
   final MeTeamChoseActivity activity;

   MeTeamChoseHandler(MeTeamChoseActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message message) {
      String response = (String)message.obj;
      PrintStream out = System.out;
      StringBuilder builder = (new StringBuilder("-----------request--------")).append(response);
      out.println(builder.toString());
      this.activity.parseTeams(response);
      // A null list or fewer than two teams skips the rest. This keeps the get(0) and get(1) calls
      // below in range and leaves the player lists untouched.
      if (this.activity.teams == null || this.activity.teams.size() < 2) {
         return;
      }
      System.out.println((new StringBuilder("------------size------")).append(this.activity.teams.size()).toString());
      this.activity.homePlayers.addAll(((TeamInfo)this.activity.teams.get(0)).getPlayers());
      this.activity.awayPlayers.addAll(((TeamInfo)this.activity.teams.get(1)).getPlayers());
      // Both adapters are notified after their lists change so the new rows are drawn.
      this.activity.homeAdapter.notifyDataSetChanged();
      this.activity.awayAdapter.notifyDataSetChanged();
      this.activity.homeTeamName.setText(((TeamInfo)this.activity.teams.get(0)).getName());
      this.activity.awayTeamName.setText(((TeamInfo)this.activity.teams.get(1)).getName());
   }
}
