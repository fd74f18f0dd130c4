package com.example.ydsport.activity.nearby;

import android.view.View;
import android.widget.AdapterView;

class SmileyItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyTalk talk;

    SmileyItemClickListener(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes faceResIds4 and faceNames4 together, so both arrays must align with the
        // grid items.
        talk.temp = talk.imageIds4[position]+"";
        talk.send.setVisibility(View.VISIBLE);
        talk.photoButton.setVisibility(View.GONE);
        talk.sendMessage.append(talk.texts4[position]);
    }
}
