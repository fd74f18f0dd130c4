/*
 * Keeps exactly one of the send button and the photo button visible in the chat input row, chosen
 * by whether the field holds any text.
 */
package com.example.ydsport.activity.nearby;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入框有文字时显示发送按钮，为空时显示添加按钮
 */
class InputWatcher implements TextWatcher {
    final NearbyTalk talk;

    InputWatcher(NearbyTalk talk) {
        this.talk = talk;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The hidden button is set to GONE rather than INVISIBLE, so it gives its space to the
        // other button. Even a single space counts as text here.
        if (s.length() > 0) {
            talk.send.setVisibility(View.VISIBLE);
            talk.photoButton.setVisibility(View.GONE);
        } else {
            talk.send.setVisibility(View.GONE);
            talk.photoButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
