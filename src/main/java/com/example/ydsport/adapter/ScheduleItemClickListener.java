/*
 * Reacts to a tap on a schedule row's action text. Outside matchType 8, a match between two real
 * sides opens MeActionInScore with the schedule id, both names and the joined score text. A match
 * with a "轮空" side instead builds a request URL and hands it to
 * ScheduleListAdapter.fetchScoreDetail, whose reply reaches ScheduleFlagHandler for the same row.
 * Under matchType 8 it opens MeCheckProjectTActivity with just the id.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.activity.me.MeActionInScore;
import com.example.ydsport.activity.me.MeCheckProjectTActivity;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

class ScheduleItemClickListener implements View.OnClickListener {
    final ScheduleListAdapter adapter;
    /**
     * The row index is fixed at bind time, but the schedule is looked up in adapter.schedules only
     * when clicked, so it names whatever entry sits at that index then.
     */
    private final int position;
    private final String scoreUrl;

    ScheduleItemClickListener(ScheduleListAdapter scheduleListAdapter, int position, String scores) {
        this.adapter = scheduleListAdapter;
        this.position = position;
        this.scoreUrl = scores;
    }

    @Override
    public void onClick(View v) {
        System.out.println("----------ggggggg-----" + adapter.schedules.get(position).getId());
        if (Application_ttd.getInstance().matchType != 8)
        {
            if (!adapter.schedules.get(position).getHomeCombineName().equals("轮空")
                    && !adapter.schedules.get(position).getAwayCombineName().equals("轮空"))
            {
                Intent intent = new Intent(adapter.context, MeActionInScore.class);
                Bundle bundle = new Bundle();
                bundle.putInt("id", adapter.schedules.get(position).getId());
                bundle.putString("HomeCombineName", adapter.schedules.get(position).getHomeCombineName());
                bundle.putString("AwayCombineName", adapter.schedules.get(position).getAwayCombineName());
                bundle.putString("str", scoreUrl);
                intent.putExtras(bundle);
                adapter.context.startActivity(intent);
            }
            else
            {
                String url;
                if (Application_ttd.getInstance().matchType == 0)// 业余赛制独有晋级标识
                {
                    if (adapter.schedules.get(position).getHomeCombineName().equals("轮空"))//判断主轮空还是客轮空，晋级轮空的一方
                    {
                        // Example: schedule id 15 with home "轮空" under matchType 0 gives baseUrl +
                        // "/Match/MatchLite.ashx?m=12&schedu_id=15&which_win=2&status_id=99&meeting_score=".
                        // which_win is 2 when home is "轮空" and 1 otherwise, and meeting_score
                        // stays empty.
                        url = AppConfig.baseUrl
                                + "/Match/MatchLite.ashx?m=12" + "&schedu_id=" + adapter.schedules
                                .get(position).getId()
                                + "&which_win=" + 2
                                + "&status_id=" + 99
                                + "&meeting_score=";
                    }
                    else
                    {
                        url = AppConfig.baseUrl
                                + "/Match/MatchLite.ashx?m=12" + "&schedu_id=" + adapter.schedules
                                .get(position).getId()
                                + "&which_win=" + 1
                                + "&status_id=" + 99
                                + "&meeting_score=";
                    }
                }
                else
                {
                    // Every matchType other than 0 and 8 uses the Professional.ashx endpoint with
                    // the same parameters and the same which_win choice.
                    if (adapter.schedules.get(position).getHomeCombineName().equals("轮空"))
                    {
                        url = AppConfig.baseUrl
                                + "/Match/Professional.ashx?m=12" + "&schedu_id=" + adapter.schedules
                                .get(position).getId()
                                + "&which_win=" + 2
                                + "&status_id=" + 99
                                + "&meeting_score=";
                    }
                    else
                    {
                        url = AppConfig.baseUrl
                                + "/Match/Professional.ashx?m=12" + "&schedu_id=" + adapter.schedules
                                .get(position).getId()
                                + "&which_win=" + 1
                                + "&status_id=" + 99
                                + "&meeting_score=";
                    }
                }

                // No request runs on this thread. fetchScoreDetail starts a new thread for each
                // tap, so repeated taps send repeated requests.
                adapter.fetchScoreDetail(url, position);
            }
        }
        else
        {
            Intent intent = new Intent(adapter.context, MeCheckProjectTActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", adapter.schedules.get(position).getId());
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        }
    }
}
