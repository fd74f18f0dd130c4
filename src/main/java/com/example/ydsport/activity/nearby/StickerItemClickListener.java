/*
 * Tapping a cell in the second picker grid records that cell's imageIds2 value as text in
 * talk.temp, shows send instead of the photo button, and appends the texts2 code at the same
 * index.
 */
package com.example.ydsport.activity.nearby;

import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyTalk talk;

    StickerItemClickListener(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        talk.temp = talk.imageIds2[position]+"";
        talk.send.setVisibility(View.VISIBLE);
        talk.photoButton.setVisibility(View.GONE);
        talk.sendMessage.append(talk.texts2[position]);
    }
}
