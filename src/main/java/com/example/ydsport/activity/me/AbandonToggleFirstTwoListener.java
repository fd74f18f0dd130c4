/*
 * Marks or unmarks the first score row's focused field as forfeited, using spareCount (1 for
 * firstLeft, 2 for firstRight), as set by the focus listeners, to pick the field. firstButton's
 * text is both the action label and the toggle state; clicks with any other spareCount are
 * ignored.
 */
package com.example.ydsport.activity.me;

import android.text.InputType;
import android.view.View;

// 弃权按钮（第1、2个比分输入框）
class AbandonToggleFirstTwoListener implements View.OnClickListener {
    final MeActionTeamInScore scoreActivity;

    AbandonToggleFirstTwoListener(MeActionTeamInScore activity) {
        this.scoreActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (scoreActivity.spareCount == 1) {
            if (scoreActivity.firstButton.getText().toString().equals("弃权")) {
                scoreActivity.firstLeft.setInputType(InputType.TYPE_CLASS_TEXT);
                // The field leaves numeric input before the "-弃权" suffix is appended, e.g. "21"
                // becomes "21-弃权".
                scoreActivity.firstLeft.setText(scoreActivity.firstLeft.getText().toString() + "-"
                        + "弃权");
                scoreActivity.firstButton.setText("取消");
            } else {
                scoreActivity.firstLeft.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Everything from the first hyphen on is dropped, restoring "21" from "21-弃权"; the
                // contains check below then sets the label for whatever text remains.
                String textInfo = scoreActivity.firstLeft.getText().toString().split("-")[0];
                scoreActivity.firstLeft.setText(textInfo);
                if (scoreActivity.firstLeft.getText().toString().contains("弃权")) {
                    scoreActivity.firstButton.setText("取消");
                } else {
                    scoreActivity.firstButton.setText("弃权");
                }
            }
        } else if (scoreActivity.spareCount == 2) {
            if (scoreActivity.firstButton.getText().toString().equals("弃权")) {
                scoreActivity.firstRight.setInputType(InputType.TYPE_CLASS_TEXT);
                scoreActivity.firstRight.setText(scoreActivity.firstRight.getText().toString() + "-"
                        + "弃权");
                // Right after the append the text always contains "弃权", so this branch always
                // relabels the button to "取消".
                if (scoreActivity.firstRight.getText().toString().contains("弃权")) {
                    scoreActivity.firstButton.setText("取消");
                }
            } else {
                scoreActivity.firstRight.setInputType(InputType.TYPE_CLASS_NUMBER);
                String textInfo = scoreActivity.firstRight.getText().toString().split("-")[0];
                scoreActivity.firstRight.setText(textInfo);
                if (scoreActivity.firstRight.getText().toString().contains("弃权")) {
                    scoreActivity.firstButton.setText("取消");
                } else {
                    scoreActivity.firstButton.setText("弃权");
                }
            }
        }
    }
}
