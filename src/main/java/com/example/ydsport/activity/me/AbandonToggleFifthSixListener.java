/*
 * Toggles a forfeit marker on whichever third-row score field last took focus, chosen by the
 * activity's shared spareCount, and keeps thirdButton's label in step. A focus listener must set
 * spareCount to 5 or 6 beforehand; any other value makes a click do nothing.
 */
package com.example.ydsport.activity.me;

import android.text.InputType;
import android.view.View;

// 弃权按钮（第5、6个比分输入框）
class AbandonToggleFifthSixListener implements View.OnClickListener {
    final MeActionTeamInScore scoreActivity;

    AbandonToggleFifthSixListener(MeActionTeamInScore activity) {
        this.scoreActivity = activity;
    }

    @Override
    public void onClick(View view) {
        // Value 5 targets thirdLeft and 6 targets thirdRight; thirdButton's label, "弃权" or "取消",
        // is the state that decides whether a click marks or unmarks.
        if (scoreActivity.spareCount == 5) {
            if (scoreActivity.thirdButton.getText().toString().equals("弃权")) {
                scoreActivity.thirdLeft.setInputType(InputType.TYPE_CLASS_TEXT);
                // Switching to text input first lets the field hold the appended suffix, e.g. "3"
                // becomes "3-弃权".
                scoreActivity.thirdLeft.setText(scoreActivity.thirdLeft.getText().toString() + "-"
                        + "弃权");
                scoreActivity.thirdButton.setText("取消");
            } else {
                scoreActivity.thirdLeft.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Keeps the text before the first hyphen, so "3-弃权" gives "3"; text without a
                // hyphen is kept whole. The label below is then chosen from the restored text.
                String textInfo = scoreActivity.thirdLeft.getText().toString().split("-")[0];
                scoreActivity.thirdLeft.setText(textInfo);
                if (scoreActivity.thirdLeft.getText().toString().contains("弃权")) {
                    scoreActivity.thirdButton.setText("取消");
                } else {
                    scoreActivity.thirdButton.setText("弃权");
                }
            }
        } else if (scoreActivity.spareCount == 6) {
            if (scoreActivity.thirdButton.getText().toString().equals("弃权")) {
                scoreActivity.thirdRight.setInputType(InputType.TYPE_CLASS_TEXT);
                scoreActivity.thirdRight.setText(scoreActivity.thirdRight.getText().toString() + "-"
                        + "弃权");
                if (scoreActivity.thirdRight.getText().toString().contains("弃权")) {
                    scoreActivity.thirdButton.setText("取消");
                }
            } else {
                scoreActivity.thirdRight.setInputType(InputType.TYPE_CLASS_NUMBER);
                String textInfo = scoreActivity.thirdRight.getText().toString().split("-")[0];
                scoreActivity.thirdRight.setText(textInfo);
                if (scoreActivity.thirdRight.getText().toString().contains("弃权")) {
                    scoreActivity.thirdButton.setText("取消");
                } else {
                    scoreActivity.thirdButton.setText("弃权");
                }
            }
        }
    }
}
