/*
 * Counterpart of the first checkbox listener for the second box: each click flips checkedW, swaps
 * the image and checkmark, and adds or removes pointsW from the shared selectedTotal shown in
 * selectedView. checkedW true means unchecked.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.R;

// 第二个复选框点击
class CheckboxToggleWClickListener implements View.OnClickListener {
    final MeCheckProjectAddActivity addProjectActivity;

    CheckboxToggleWClickListener(MeCheckProjectAddActivity activity) {
        this.addProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (addProjectActivity.checkedW) {
            addProjectActivity.checkboxW.setImageResource(R.drawable.checkbox_selected);
            addProjectActivity.checkmarkW.setVisibility(View.VISIBLE);
            addProjectActivity.checkedW = false;
            // E.g. selectedTotal 4 with pointsW 1 shows "已选5项", and unchecking returns it to 4;
            // the checkbox and count listeners all add to or take from this same running total.
            addProjectActivity.selectedTotal += addProjectActivity.pointsW;
            addProjectActivity.selectedView.setText("已选" + addProjectActivity.selectedTotal + "项");
        } else {
            addProjectActivity.checkboxW.setImageResource(R.drawable.checkbox_normal);
            addProjectActivity.checkmarkW.setVisibility(View.INVISIBLE);
            addProjectActivity.checkedW = true;
            addProjectActivity.selectedTotal -= addProjectActivity.pointsW;
            addProjectActivity.selectedView.setText("已选" + addProjectActivity.selectedTotal + "项");
        }
    }
}
