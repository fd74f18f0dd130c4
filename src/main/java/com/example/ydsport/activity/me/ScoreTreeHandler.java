/*
 * Turns a message whose obj holds fetched score text into screen updates. It refills the
 * activity's scoreList through parseScores and, when the global phaseStep is 2, may rebuild
 * bracketContainer as a row of clickable round columns. The activity's showRounds and showFinals
 * flags choose which rebuild runs. The round click listeners clear both flags before loading
 * another round, so their replies refresh only the lists. Round layout state lives in the
 * activity's slotCount and roundCount fields, shared between the two branches.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ydsport.R;
import com.example.ydsport.bean.MeMyActionScoreDto;
import com.example.ydsport.bean.ScheduleDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.ListViewUtils;

/**
 * handleMessage changes views, so this handler must be bound to the UI thread's looper, which the
 * no-argument Handler constructor takes from the creating thread.
 */
class ScoreTreeHandler extends Handler {
  final MeMyActionScoreActivity activity;

  ScoreTreeHandler(MeMyActionScoreActivity activity) {
      this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    // canSubmit is set true before parsing; the submit-button check near the end reads whatever
    // value it holds once parseScores has run.
    Application_ttd.getInstance().canSubmit = true;
    // msg.obj must be a String; any other type throws ClassCastException here.
    String request = (String) msg.obj;
    System.out.println("request===============" + request);
    // Cleared first so entries from an earlier reply are not kept next to the ones parseScores
    // reads from this one.
    this.activity.scoreList.clear();

    this.activity.parseScores(request);

    // The bracket is rebuilt only in phase step 2; other steps go straight to the list refresh.
    if (Application_ttd.getInstance().phaseStep == 2) {

      // When the round listeners have cleared both flags, neither branch runs and the existing
      // bracket stays.
      if (this.activity.showRounds) {
        // Counters restart here; the showFinals branch below does not reset them and works from
        // what this branch left.
        this.activity.roundCount = 0;
        this.activity.slotCount = 0;
        // count the matches that are not a bye on both sides
        for (int m = 0; m < this.activity.scoreList.size(); m++) {
          for (int n = 0; n < ((MeMyActionScoreDto) this.activity.scoreList.get(m))
              .getListScheduleDto().size(); n++) {
            // A match counts unless both sides carry the bye name; a bye on only one side still
            // counts.
            if ((((ScheduleDto) ((MeMyActionScoreDto) this.activity.scoreList
                .get(m)).getListScheduleDto().get(n))
                .getHomeCombineName().equals("轮空"))
                && (((ScheduleDto) ((MeMyActionScoreDto) this.activity.scoreList
                .get(m)).getListScheduleDto().get(n))
                .getAwayCombineName().equals("轮空")))
              continue;
            this.activity.slotCount += 1;
          }
        }

        // With no countable match, nothing is drawn and the old bracket stays.
        if (this.activity.slotCount != 0) {
          // A single countable match gets one final column whose bars both keep weight 3.
          if (this.activity.slotCount == 1) {
            this.activity.bracketContainer.removeAllViews();

            LinearLayout container = new LinearLayout(this.activity);
            container.setGravity(Gravity.CENTER);
            // Each column is 0 px wide with weight 2 and 140 px tall, split evenly between the
            // icon row and the label.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 140, 2);
            container.setLayoutParams(params);
            container.setOrientation(LinearLayout.VERTICAL);

            LinearLayout bracket = new LinearLayout(this.activity);
            bracket.setGravity(Gravity.CENTER);
            bracket.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            bracket.setOrientation(LinearLayout.HORIZONTAL);

            ImageView roundIcon = new ImageView(this.activity);
            roundIcon.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            roundIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.hy));

            LinearLayout bar1 = new LinearLayout(this.activity);
            // Bars are 2 px tall coloured lines flanking the icon, at weight 3 each against the
            // icon's 1.
            bar1.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 3));
            bar1.setOrientation(LinearLayout.HORIZONTAL);
            bar1.setBackgroundColor(this.activity.getResources().getColor(R.color.bg_left_menu_bottom));

            LinearLayout bar2 = new LinearLayout(this.activity);
            bar2.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 3));
            bar2.setOrientation(LinearLayout.HORIZONTAL);
            bar2.setBackgroundColor(this.activity.getResources().getColor(R.color.bg_left_menu_bottom));
            bracket.addView(bar2);
            bracket.addView(roundIcon);
            bracket.addView(bar1);

            TextView roundText = new TextView(this.activity);
            roundText.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1));
            roundText.setTextSize(13);
            roundText.setTextColor(
                this.activity.getResources().getColor(R.color.color_333333));
            roundText.setText("决赛");

            // Tapping this column reloads round 1 without redrawing the bracket.
            container.setOnClickListener(new FinalRoundClickListener(this));
            container.addView(bracket);
            container.addView(roundText);

            this.activity.bracketContainer.addView(container);
          } else {
            // halve the slot count until two remain; each halving adds a round
            while (this.activity.slotCount / 2 != 1) {
              this.activity.slotCount /= 2;
              this.activity.roundCount += 1;
            }
            // Example: 8 countable matches halve to 4 then 2, giving roundCount 2; 5 matches
            // become 2 after one halving, giving roundCount 1; 2 or 3 matches leave roundCount 0.
            System.out.println("---fornum--------------" + this.activity.roundCount);
            this.activity.bracketContainer.removeAllViews();
            // roundCount + 2 columns are drawn, from the earliest round to the final; 8 matches
            // give 4 columns.
            for (int i = 0; i < this.activity.roundCount + 2; i++) {

              LinearLayout container = new LinearLayout(this.activity);
              container.setGravity(Gravity.CENTER);
              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 140, 2);
              container.setLayoutParams(params);
              container.setOrientation(LinearLayout.VERTICAL);

              LinearLayout bracket = new LinearLayout(this.activity);
              bracket.setGravity(Gravity.CENTER);
              bracket.setLayoutParams(
                  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
              bracket.setOrientation(LinearLayout.HORIZONTAL);

              ImageView roundIcon = new ImageView(this.activity);
              roundIcon.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
              roundIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.hy));

              LinearLayout bar1 = new LinearLayout(this.activity);
              // The last column's right bar and the first column's left bar drop to weight 2 and
              // are hidden, so no line runs past either end of the row.
              if (i == this.activity.roundCount + 1) {
                bar1.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 2));
              } else {
                bar1.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 3));
              }
              bar1.setOrientation(LinearLayout.HORIZONTAL);
              bar1.setBackgroundColor(this.activity.getResources().getColor(R.color.bg_left_menu_bottom));

              LinearLayout bar2 = new LinearLayout(this.activity);
              if (i == 0) {
                bar2.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 2));
              } else {
                bar2.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 3));
              }
              bar2.setOrientation(LinearLayout.HORIZONTAL);
              bar2.setBackgroundColor(this.activity.getResources().getColor(R.color.bg_left_menu_bottom));
              if (i == 0) bar2.setVisibility(View.INVISIBLE);
              if (i == this.activity.roundCount + 1) bar1.setVisibility(View.INVISIBLE);
              bracket.addView(bar2);
              bracket.addView(roundIcon);
              bracket.addView(bar1);

              TextView roundText = new TextView(this.activity);
              roundText.setLayoutParams(
                  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1));
              roundText.setTextSize(13);
              roundText.setTextColor(
                  this.activity.getResources().getColor(R.color.color_333333));
              int teamCount = 1;

              // teamCount becomes 2 to the power roundCount + 2 - i; with roundCount 2, columns 0
              // to 3 get 16, 8, 4 and 2, labelled 1/8, 1/4, 1/2 and 决赛.
              for (int j = 0; j < this.activity.roundCount + 2 - i; j++) teamCount *= 2;
              if (teamCount / 2 == 1) {
                roundText.setText("决赛");
              } else {
                roundText.setText("1/" + teamCount / 2 + "比赛");
              }

              container.addView(bracket);
              container.addView(roundText);

              // Column 0 starts with the hyl icon, while the other columns use hy.
              if (i == 0) {
                roundIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.hyl));
              }
              // The listener gets this column's icon and index i, which it turns into round_num i
              // + 1.
              container.setOnClickListener(new RoundWithIconClickListener(this, roundIcon, i));

              this.activity.bracketContainer.addView(container);
            }
          }
        }

      } else if (this.activity.showFinals) {
        // slotCount and roundCount still hold what the last showRounds pass left, for example 2
        // and 2 after 8 matches, so the loop does not run and the same columns are rebuilt, now
        // with RoundClickListener.
        if (this.activity.slotCount != 1) {
          // halve the slot count until two remain; each halving adds a round
          while (this.activity.slotCount / 2 != 1) {
            this.activity.slotCount /= 2;
            this.activity.roundCount += 1;
          }
          System.out.println("---fornum--------------" + this.activity.roundCount);
          this.activity.bracketContainer.removeAllViews();
          for (int i = 0; i < this.activity.roundCount + 2; i++) {

            LinearLayout container = new LinearLayout(this.activity);
            container.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 140, 2);
            container.setLayoutParams(params);
            container.setOrientation(LinearLayout.VERTICAL);

            LinearLayout bracket = new LinearLayout(this.activity);
            bracket.setGravity(Gravity.CENTER);
            bracket.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            bracket.setOrientation(LinearLayout.HORIZONTAL);

            ImageView roundIcon = new ImageView(this.activity);
            roundIcon.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            roundIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.hy));

            LinearLayout bar1 = new LinearLayout(this.activity);
            if (i == this.activity.roundCount + 1) {
              bar1.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 2));
            } else {
              bar1.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 3));
            }
            bar1.setOrientation(LinearLayout.HORIZONTAL);
            bar1.setBackgroundColor(this.activity.getResources().getColor(R.color.bg_left_menu_bottom));

            LinearLayout bar2 = new LinearLayout(this.activity);
            if (i == 0) {
              bar2.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 2));
            } else {
              bar2.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 3));
            }
            bar2.setOrientation(LinearLayout.HORIZONTAL);
            bar2.setBackgroundColor(this.activity.getResources().getColor(R.color.bg_left_menu_bottom));
            if (i == 0) bar2.setVisibility(View.INVISIBLE);
            if (i == this.activity.roundCount + 1) bar1.setVisibility(View.INVISIBLE);
            bracket.addView(bar2);
            bracket.addView(roundIcon);
            bracket.addView(bar1);

            TextView roundText = new TextView(this.activity);
            roundText.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1));
            roundText.setTextSize(13);
            roundText.setTextColor(
                this.activity.getResources().getColor(R.color.color_333333));
            int teamCount = 1;

            for (int j = 0; j < this.activity.roundCount + 2 - i; j++) teamCount *= 2;
            if (teamCount / 2 == 1) {
              roundText.setText("决赛");
            } else {
              roundText.setText("1/" + teamCount / 2 + "比赛");
            }

            container.addView(bracket);
            container.addView(roundText);

            if (i == 0) {
              roundIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.hyl));
            }
            // Same layout as the showRounds branch; only the listener class differs.
            container.setOnClickListener(new RoundClickListener(this, roundIcon, i));

            this.activity.bracketContainer.addView(container);
          }
        } else {
          // A slotCount of 1 means the last showRounds pass found a single countable match, so
          // only the final column is drawn.
          this.activity.bracketContainer.removeAllViews();

          LinearLayout container = new LinearLayout(this.activity);
          container.setGravity(Gravity.CENTER);
          LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 140, 2);
          container.setLayoutParams(params);
          container.setOrientation(LinearLayout.VERTICAL);

          LinearLayout bracket = new LinearLayout(this.activity);
          bracket.setGravity(Gravity.CENTER);
          bracket.setLayoutParams(
              new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
          bracket.setOrientation(LinearLayout.HORIZONTAL);

          ImageView roundIcon = new ImageView(this.activity);
          roundIcon.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
          roundIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.hy));

          LinearLayout bar1 = new LinearLayout(this.activity);
          bar1.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 3));
          bar1.setOrientation(LinearLayout.HORIZONTAL);
          bar1.setBackgroundColor(this.activity.getResources().getColor(R.color.bg_left_menu_bottom));

          LinearLayout bar2 = new LinearLayout(this.activity);
          bar2.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 3));
          bar2.setOrientation(LinearLayout.HORIZONTAL);
          bar2.setBackgroundColor(this.activity.getResources().getColor(R.color.bg_left_menu_bottom));
          bracket.addView(bar2);
          bracket.addView(roundIcon);
          bracket.addView(bar1);

          TextView roundText = new TextView(this.activity);
          roundText.setLayoutParams(
              new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1));
          roundText.setTextSize(13);
          roundText.setTextColor(
              this.activity.getResources().getColor(R.color.color_333333));
          roundText.setText("决赛");

          // As in the single-match case above, a tap reloads round 1.
          container.setOnClickListener(new FinalRoundNoIconClickListener(this));
          container.addView(bracket);
          container.addView(roundText);

          this.activity.bracketContainer.addView(container);
        }
      }

    }

    // Runs for every reply, in any phase, so the score list shows what was just parsed.
    this.activity.scoreAdapter.notifyDataSetChanged();
    // Both list heights are recomputed after the adapter is told of the new scoreList contents.
    ListViewUtils.setListViewHeight(this.activity.scoreListView);
    ListViewUtils.setListViewHeight(this.activity.rankListView);
    // refreshCount goes back to 0 once a reply has been handled.
    if (this.activity.refreshCount != 0) this.activity.refreshCount = 0;

    if (Application_ttd.getInstance().phaseStep == 2) {

      // The button turns grey and unclickable when canSubmit ended false, and red and clickable
      // otherwise.
      if (!Application_ttd.getInstance().canSubmit) {
        this.activity.submitButton.setBackgroundResource(R.drawable.graybg);
        this.activity.submitButton.setClickable(false);
      } else {
        this.activity.submitButton.setBackgroundResource(R.drawable.bt_red);
        this.activity.submitButton.setClickable(true);
      }
    }

    // Loading ends last, after the lists and the button are updated.
    this.activity.loadingDialog.dismissDialog();
  }
}
