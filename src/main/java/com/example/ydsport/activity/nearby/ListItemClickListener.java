/*
 * Tapping any message row hides the soft keyboard and collapses both the photo panel and the face
 * panel, so whichever one was open is closed.
 */
package com.example.ydsport.activity.nearby;

import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.utils.KeyboardUtil;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyTalk talk;

    ListItemClickListener(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        KeyboardUtil.hideKeyboard(talk, talk.messageList);
        talk.photo.setVisibility(View.GONE);
        talk.face.setVisibility(View.GONE);
    }
}
