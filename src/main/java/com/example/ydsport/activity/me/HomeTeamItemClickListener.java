/*
 * Home-side counterpart of the away-row listener. A tap marks the player unselectable, appends its
 * id and name (each followed by a comma) to homeIds and homeNames, and refreshes the home list.
 * ScoreStartClickListener validates the result later.
 */
package com.example.ydsport.activity.me;

import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.bean.ScoreItem;

class HomeTeamItemClickListener implements AdapterView.OnItemClickListener {
   final MeTeamChoseActivity activity;

   HomeTeamItemClickListener(MeTeamChoseActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      ((ScoreItem)this.activity.homePlayers.get(position)).setSelectable(false);
      MeTeamChoseActivity target = this.activity;
      // Picking players 3 and 5 makes homeIds "3,5,". homeNames grows in the same order, so the
      // positions of ids and names stay aligned.
      StringBuilder builder = (new StringBuilder(String.valueOf(target.homeIds))).append(((ScoreItem)this.activity.homePlayers.get(position)).getId());
      String separator = ",";
      target.homeIds = builder.append(separator).toString();
      target = this.activity;
      builder = (new StringBuilder(String.valueOf(target.homeNames))).append(((ScoreItem)this.activity.homePlayers.get(position)).getName());
      separator = ",";
      target.homeNames = builder.append(separator).toString();
      this.activity.homeAdapter.notifyDataSetChanged();
   }
}
