/*
 * Tapping a cell in the first emoji grid stores that cell's image id as text in talk.temp, shows
 * the send button in place of the photo button, and appends the cell's text code to the message
 * input; position must be valid for both imageIds1 and texts1.
 */
package com.example.ydsport.activity.nearby;

import android.view.View;
import android.widget.AdapterView;

class EmojiItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyTalk talk;

    EmojiItemClickListener(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        talk.temp = talk.imageIds1[position]+"";
        talk.send.setVisibility(View.VISIBLE);
        talk.photoButton.setVisibility(View.GONE);
        talk.sendMessage.append(talk.texts1[position]);
    }
}
