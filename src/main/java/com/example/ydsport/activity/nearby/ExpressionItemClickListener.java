/*
 * Tapping a cell in the third picker grid saves its image id from imageIds3 as text in talk.temp,
 * swaps the photo button for the send button, and appends the matching texts3 entry to the input.
 */
package com.example.ydsport.activity.nearby;

import android.view.View;
import android.widget.AdapterView;

class ExpressionItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyTalk talk;

    ExpressionItemClickListener(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        talk.temp = talk.imageIds3[position]+"";
        talk.send.setVisibility(View.VISIBLE);
        talk.photoButton.setVisibility(View.GONE);
        talk.sendMessage.append(talk.texts3[position]);
    }
}
