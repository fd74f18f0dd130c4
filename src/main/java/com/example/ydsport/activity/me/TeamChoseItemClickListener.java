/*
 * Row click handler for the game list on MeCheckProjectTActivity that opens MeTeamChoseActivity.
 * It passes the match's home and away combine ids and the match id, plus the clicked event's first
 * meeting id and its style, all as int extras.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class TeamChoseItemClickListener implements AdapterView.OnItemClickListener {
    final MeCheckProjectTActivity activity;

    TeamChoseItemClickListener(MeCheckProjectTActivity activity) {
        this.activity = activity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, MeTeamChoseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("HomeCombineId", this.activity.matchInfo.getHomeCombineId());
        bundle.putInt("AwayCombineId", this.activity.matchInfo.getAwayCombineId());
        bundle.putInt("id", this.activity.matchInfo.getId());
        // position indexes getListGameEventItemDto directly, so adapter rows must line up one to
        // one with that list. get(0) requires the clicked event to have at least one meeting.
        bundle.putInt("Meeting_id", this.activity.matchInfo.getListGameEventItemDto().get(position).getMeetings().get(0).getId());
        bundle.putInt("style", this.activity.matchInfo.getListGameEventItemDto().get(position).getStyle());
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
