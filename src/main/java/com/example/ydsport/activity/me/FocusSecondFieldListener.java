/*
 * On gaining focus, records 2 in spareCount so the forfeit toggle targets firstRight, shows only
 * the first button row, and labels firstButton "取消" when firstRight already holds "弃权", or "弃权"
 * otherwise, so the toggle starts from the field's real state.
 */
package com.example.ydsport.activity.me;

import android.view.View;

// 焦点监听-第2个比分输入框
class FocusSecondFieldListener implements View.OnFocusChangeListener {
    final MeActionTeamInScore scoreActivity;

    FocusSecondFieldListener(MeActionTeamInScore activity) {
        this.scoreActivity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            scoreActivity.spareCount = 2;
            scoreActivity.firstRow.setVisibility(View.VISIBLE);
            scoreActivity.secondRow.setVisibility(View.INVISIBLE);
            scoreActivity.thirdRow.setVisibility(View.INVISIBLE);
            if (scoreActivity.firstRight.getText().toString().contains("弃权")) {
                scoreActivity.firstButton.setText("取消");
            } else {
                scoreActivity.firstButton.setText("弃权");
            }
        }
    }
}
