/*
 * Records a tap on an away-team player row. The player is marked unselectable, and its id and name
 * are each appended with a trailing comma to the activity's awayIds and awayNames strings. The
 * away list is then refreshed. ScoreStartClickListener later validates these accumulated strings.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.bean.ScoreItem;

import java.io.PrintStream;

class AwayTeamItemClickListener implements AdapterView.OnItemClickListener {
   final MeTeamChoseActivity activity;

   AwayTeamItemClickListener(MeTeamChoseActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      ((ScoreItem)this.activity.awayPlayers.get(position)).setSelectable(false);
      MeTeamChoseActivity target = this.activity;
      // Each pick appends "id," to the string, so picking ids 7 and then 9 gives "7,9,". The
      // trailing comma is left in place for the start-scoring check to trim.
      StringBuilder builder = (new StringBuilder(String.valueOf(target.awayIds))).append(((ScoreItem)this.activity.awayPlayers.get(position)).getId());
      String separator = ",";
      target.awayIds = builder.append(separator).toString();
      target = this.activity;
      builder = (new StringBuilder(String.valueOf(target.awayNames))).append(((ScoreItem)this.activity.awayPlayers.get(position)).getName());
      separator = ",";
      target.awayNames = builder.append(separator).toString();
      // Redraws the away list so the row's new unselectable state shows.
      this.activity.awayAdapter.notifyDataSetChanged();
      PrintStream out = System.out;
      // Debug print of the accumulated away id list to standard output.
      builder = (new StringBuilder("-----------wwwwwwwww-")).append(this.activity.awayIds);
      out.println(builder.toString());
   }
}
