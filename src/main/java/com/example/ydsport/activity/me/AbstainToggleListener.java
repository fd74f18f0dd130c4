/*
 * Applies the same forfeit toggle as the right-hand field, but to thirdLeftEdit, with qiqu6Text as
 * the state label. When marking, the label is set to "取消" without checking the field text.
 */
package com.example.ydsport.activity.me;

import android.text.InputType;
import android.view.View;

class AbstainToggleListener implements View.OnClickListener {
    final MeActionInScore actionScore;

    AbstainToggleListener(MeActionInScore score) {
        actionScore = score;
    }

    @Override
    public void onClick(View view) {
        if (actionScore.qiqu6Text.getText().toString().equals("弃权")) {
            // Numeric input could not hold the "-弃权" suffix, so the input type is widened first.
            actionScore.thirdLeftEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            actionScore.thirdLeftEdit.setText((new StringBuilder(String.valueOf(actionScore.thirdLeftEdit.getText().toString()))).append("-").append("弃权").toString());
            actionScore.qiqu6Text.setText("取消");
        } else {
            actionScore.thirdLeftEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Splitting on "-" keeps the score part, e.g. "7-弃权" becomes "7".
            actionScore.thirdLeftEdit.setText(actionScore.thirdLeftEdit.getText().toString().split("-")[0]);
            if (actionScore.thirdLeftEdit.getText().toString().contains("弃权"))
                actionScore.qiqu6Text.setText("取消");
            else
                actionScore.qiqu6Text.setText("弃权");
        }
    }
}
