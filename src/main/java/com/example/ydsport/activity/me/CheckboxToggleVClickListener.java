/*
 * Toggles the first checkbox on the add-project screen, swapping its image and checkmark and
 * moving the shared selectedTotal by pointsV. checkedV true means the box is currently shown
 * unchecked.
 */
package com.example.ydsport.activity.me;

import android.view.View;

import com.example.ydsport.R;

// 第一个复选框点击
class CheckboxToggleVClickListener implements View.OnClickListener {
    final MeCheckProjectAddActivity addProjectActivity;

    CheckboxToggleVClickListener(MeCheckProjectAddActivity activity) {
        this.addProjectActivity = activity;
    }

    @Override
    public void onClick(View view) {
        if (addProjectActivity.checkedV) {
            addProjectActivity.checkboxV.setImageResource(R.drawable.checkbox_selected);
            addProjectActivity.checkmarkV.setVisibility(View.VISIBLE);
            addProjectActivity.checkedV = false;
            // E.g. selectedTotal 3 and pointsV 2 show "已选5项"; the next click subtracts 2 back to
            // 3, so the total stays consistent only while pointsV is unchanged between clicks.
            addProjectActivity.selectedTotal += addProjectActivity.pointsV;
            addProjectActivity.selectedView.setText("已选" + addProjectActivity.selectedTotal + "项");
        } else {
            addProjectActivity.checkboxV.setImageResource(R.drawable.checkbox_normal);
            addProjectActivity.checkmarkV.setVisibility(View.INVISIBLE);
            addProjectActivity.checkedV = true;
            addProjectActivity.selectedTotal -= addProjectActivity.pointsV;
            addProjectActivity.selectedView.setText("已选" + addProjectActivity.selectedTotal + "项");
        }
    }
}
