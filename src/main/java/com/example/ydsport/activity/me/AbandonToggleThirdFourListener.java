/*
 * Applies the forfeit toggle to the second score row: spareCount 3 selects secondLeft and 4
 * selects secondRight, and both share secondButton. A mark click switches the field to text and
 * appends "-弃权"; an unmark click restores numeric input and keeps only the text before the first
 * hyphen.
 */
package com.example.ydsport.activity.me;

import android.text.InputType;
import android.view.View;

// 弃权按钮（第3、4个比分输入框）
class AbandonToggleThirdFourListener implements View.OnClickListener {
    final MeActionTeamInScore scoreActivity;

    AbandonToggleThirdFourListener(MeActionTeamInScore activity) {
        this.scoreActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (scoreActivity.spareCount == 3) {
            // The button label, not a separate flag, records whether the field is marked;
            // spareCount must be 3 or 4 for either branch to run.
            if (scoreActivity.secondButton.getText().toString().equals("弃权")) {
                scoreActivity.secondLeft.setInputType(InputType.TYPE_CLASS_TEXT);
                scoreActivity.secondLeft.setText(scoreActivity.secondLeft.getText().toString() + "-"
                        + "弃权");
                scoreActivity.secondButton.setText("取消");
            } else {
                scoreActivity.secondLeft.setInputType(InputType.TYPE_CLASS_NUMBER);
                // E.g. "15-弃权" splits into "15" and "弃权", and index 0 keeps "15".
                String textInfo = scoreActivity.secondLeft.getText().toString().split("-")[0];
                scoreActivity.secondLeft.setText(textInfo);
                if (scoreActivity.secondLeft.getText().toString().contains("弃权")) {
                    scoreActivity.secondButton.setText("取消");
                } else {
                    scoreActivity.secondButton.setText("弃权");
                }
            }
        } else if (scoreActivity.spareCount == 4) {
            if (scoreActivity.secondButton.getText().toString().equals("弃权")) {
                scoreActivity.secondRight.setInputType(InputType.TYPE_CLASS_TEXT);
                scoreActivity.secondRight.setText(scoreActivity.secondRight.getText().toString() + "-"
                        + "弃权");
                // This check always succeeds right after the append, so the button always reads
                // "取消" once marking is done.
                if (scoreActivity.secondRight.getText().toString().contains("弃权")) {
                    scoreActivity.secondButton.setText("取消");
                }
            } else {
                scoreActivity.secondRight.setInputType(InputType.TYPE_CLASS_NUMBER);
                String textInfo = scoreActivity.secondRight.getText().toString().split("-")[0];
                scoreActivity.secondRight.setText(textInfo);
                if (scoreActivity.secondRight.getText().toString().contains("弃权")) {
                    scoreActivity.secondButton.setText("取消");
                } else {
                    scoreActivity.secondButton.setText("弃权");
                }
            }
        }
    }
}
