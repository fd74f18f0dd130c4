/*
 * Validates the player picks gathered by the home and away row listeners before scoring starts.
 * matchType 1 or 2 requires one pick per side, and any other type requires a comma in each side's
 * trimmed name list. A valid pick opens MeActionTeamInScore with the match id, the meeting id and
 * the trimmed id and name lists. An invalid pick shows a toast, clears all four strings and makes
 * every player selectable again so the user can pick afresh.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.bean.ScoreItem;
import com.example.ydsport.utils.CipherUtils;

class ScoreStartClickListener implements View.OnClickListener {
   final MeTeamChoseActivity activity;

   ScoreStartClickListener(MeTeamChoseActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      // index is shared by both away-list reset loops. Only one branch runs per click, so it
      // starts at 0 each time it is used.
      int index = 0;
      Intent intent;
      String empty;
      // Any type other than 1 or 2 takes the two-player check, so a new match type gets that rule
      // by default.
      if (this.activity.matchType != 1 && this.activity.matchType != 2) {
         // doubles: each side must have picked two players
         if (CipherUtils.trimTrailingComma(this.activity.homeNames).contains(",") && CipherUtils.trimTrailingComma(this.activity.awayNames).contains(",")) {
            if (!this.activity.homeNames.equals("") && !this.activity.awayNames.equals("")) {
               // The lists are passed with the trailing comma trimmed. For example, picks 3 and 5
               // produce a homeId built from "3,5,". The name keys are the lowercase "homename"
               // and "awayname".
               intent = new Intent(this.activity, MeActionTeamInScore.class);
               Bundle bundle = new Bundle();
               bundle.putInt("id", this.activity.matchId);
               bundle.putString("homeId", CipherUtils.trimTrailingComma(this.activity.homeIds));
               bundle.putString("awayId", CipherUtils.trimTrailingComma(this.activity.awayIds));
               bundle.putString("homename", CipherUtils.trimTrailingComma(this.activity.homeNames));
               bundle.putString("awayname", CipherUtils.trimTrailingComma(this.activity.awayNames));
               bundle.putInt("Meeting_id", this.activity.meetingId);
               intent.putExtras(bundle);
               this.activity.startActivity(intent);
            } else {
               Toast.makeText(this.activity, "请选择参赛人员", Toast.LENGTH_LONG).show();
            }
         } else {
            // The toast says each team needs two players for doubles. The reset below discards the
            // partial picks so that counting starts again from nothing.
            Toast toast = Toast.makeText(this.activity, "男双或女女双或混双 各代表队2人", Toast.LENGTH_LONG);
            toast.show();
            MeTeamChoseActivity target = this.activity;
            empty = "";
            target.homeNames = empty;
            target = this.activity;
            empty = "";
            target.awayNames = empty;
            target = this.activity;
            empty = "";
            target.homeIds = empty;
            target = this.activity;
            empty = "";
            target.awayIds = empty;

            // Re-enables every home row, undoing the setSelectable(false) applied by the row
            // listener.
            for(int i = 0; i < this.activity.homePlayers.size(); ++i) {
               ((ScoreItem)this.activity.homePlayers.get(i)).setSelectable(true);
            }

            while(index < this.activity.awayPlayers.size()) {
               ((ScoreItem)this.activity.awayPlayers.get(index)).setSelectable(true);
               ++index;
            }

            // Both adapters are refreshed so the re-enabled rows redraw.
            this.activity.homeAdapter.notifyDataSetChanged();
            this.activity.awayAdapter.notifyDataSetChanged();
         }
      } else if (!CipherUtils.trimTrailingComma(this.activity.homeNames).contains(",") && !CipherUtils.trimTrailingComma(this.activity.awayNames).contains(",")) {
         // singles: each side must have picked exactly one player
         if (!this.activity.homeNames.equals("") && !this.activity.awayNames.equals("")) {
            // With one pick per side, each list is "A," with no inner comma. With nothing picked,
            // the strings are "" and still pass the comma test, which is why the empty check just
            // above shows the select-players toast.
            intent = new Intent(this.activity, MeActionTeamInScore.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", this.activity.matchId);
            bundle.putString("homeId", CipherUtils.trimTrailingComma(this.activity.homeIds));
            bundle.putString("awayId", CipherUtils.trimTrailingComma(this.activity.awayIds));
            bundle.putString("homename", CipherUtils.trimTrailingComma(this.activity.homeNames));
            bundle.putString("awayname", CipherUtils.trimTrailingComma(this.activity.awayNames));
            bundle.putInt("Meeting_id", this.activity.meetingId);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
         } else {
            Toast.makeText(this.activity, "请选择参赛人员", Toast.LENGTH_LONG).show();
         }
      } else {
         // Reached when either side's trimmed names still contain a comma, meaning more than one
         // pick on that side. The toast states that singles allow one player per team.
         Toast.makeText(this.activity, "男单或女单 各代表队1人", Toast.LENGTH_LONG).show();
         this.activity.homeNames = "";
         this.activity.awayNames = "";
         this.activity.homeIds = "";
         this.activity.awayIds = "";

         for(int i = 0; i < this.activity.homePlayers.size(); ++i) {
            ((ScoreItem)this.activity.homePlayers.get(i)).setSelectable(true);
         }

         while(index < this.activity.awayPlayers.size()) {
            ((ScoreItem)this.activity.awayPlayers.get(index)).setSelectable(true);
            ++index;
         }

         this.activity.homeAdapter.notifyDataSetChanged();
         this.activity.awayAdapter.notifyDataSetChanged();
      }

   }
}
