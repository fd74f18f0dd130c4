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
        // position indexes faceResIds1 and faceNames1 together, so both arrays must align with the
        // grid items.
        talk.pendingImagePath = talk.faceResIds1[position]+"";
        talk.sendButton.setVisibility(View.VISIBLE);
        talk.addButton.setVisibility(View.GONE);
        talk.inputEdit.append(talk.faceNames1[position]);
    }
}
