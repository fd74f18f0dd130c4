/*
 * Toggles a forfeit mark on the score screen's thirdRightEdit field, using the text of qiqu3Text
 * as the current state. While that label reads "弃权", a click appends "-弃权" and switches the field
 * to free text; otherwise a click strips the suffix and returns the field to numeric input.
 */
package com.example.ydsport.activity.me;

import android.text.InputType;
import android.view.View;

class AbstainClickListener implements View.OnClickListener {
    final MeActionInScore actionScore;

    AbstainClickListener(MeActionInScore score) {
        actionScore = score;
    }

    @Override
    public void onClick(View view) {
        if (actionScore.qiqu3Text.getText().toString().equals("弃权")) {
            // Free-text input is set before the text is changed, so the field can hold the
            // non-numeric suffix.
            actionScore.thirdRightEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            actionScore.thirdRightEdit.setText((new StringBuilder(String.valueOf(actionScore.thirdRightEdit.getText().toString()))).append("-").append("弃权").toString());
            if (actionScore.thirdRightEdit.getText().toString().contains("弃权"))
                actionScore.qiqu3Text.setText("取消");
        } else {
            actionScore.thirdRightEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Only the text before the first dash is kept, e.g. "12-弃权" becomes "12"; text with no
            // dash stays whole.
            actionScore.thirdRightEdit.setText(actionScore.thirdRightEdit.getText().toString().split("-")[0]);
            if (actionScore.thirdRightEdit.getText().toString().contains("弃权"))
                actionScore.qiqu3Text.setText("取消");
            else
                actionScore.qiqu3Text.setText("弃权");
        }
    }
}
