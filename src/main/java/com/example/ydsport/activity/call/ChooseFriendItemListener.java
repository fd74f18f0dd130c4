/*
 * When a friend row is tapped, sends that friend's id and name back to the calling screen as
 * RESULT_OK extras "partnerId" and "partnerName", then finishes the activity.
 */
package com.example.ydsport.activity.call;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.bean.NbLstMsgDto;

class ChooseFriendItemListener implements
        AdapterView.OnItemClickListener {
    final ActionUnRealNameSingUpChooseFriendListAct activity;

    ChooseFriendItemListener(ActionUnRealNameSingUpChooseFriendListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent it = new Intent(activity, ActionCanActivity.class);
        Bundle b = new Bundle();
        // The position counts the list's header views, so the header count is subtracted before
        // indexing. With one header, a tap on position 3 reads friendList index 2. Appending ""
        // turns the id into a string.
        b.putString("partnerId", ((NbLstMsgDto) activity.friendList
                .get(position - activity.friendListView.getHeaderViewsCount())).getId()
                + "");
        b.putString("partnerName", ((NbLstMsgDto) activity.friendList
                .get(position - activity.friendListView.getHeaderViewsCount())).getName());
        it.putExtras(b);
        // setResult must run before finish so that the caller's onActivityResult receives these
        // extras.
        activity.setResult(Activity.RESULT_OK, it);
        activity.finish();
    }
}
