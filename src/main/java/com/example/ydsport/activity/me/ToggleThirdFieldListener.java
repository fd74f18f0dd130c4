/*
 * Toggles secondRightEdit between a number and a forfeit mark, with qiqu2Text's label holding the
 * state.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class ToggleThirdFieldListener implements View.OnClickListener{
	final MeActionInScore meActivity;

	ToggleThirdFieldListener(MeActionInScore meActivity) {
		this.meActivity = meActivity;
	}

	@Override
	public void onClick(View v) {
		// The label doubles as the state: 弃权 means no mark has been added yet, and 取消 means one
		// has.
		if (meActivity.qiqu2Text.getText().toString().equals("弃权")) {
			meActivity.secondRightEdit.setInputType(1);
			meActivity.secondRightEdit.setText(meActivity.secondRightEdit.getText().toString()+"-"+"弃权");
			
			if (meActivity.secondRightEdit.getText().toString().contains("弃权")) {
				meActivity.qiqu2Text.setText("取消");
			}
		}else{
			meActivity.secondRightEdit.setInputType(2);
			// Cutting at the first '-' restores the value entered before the mark, so "8-弃权"
			// becomes "8" and number input (type 2) comes back.
			meActivity.secondRightEdit.setText(meActivity.secondRightEdit.getText().toString().split("-")[0]);
			if (meActivity.secondRightEdit.getText().toString().contains("弃权")) {
				meActivity.qiqu2Text.setText("取消");
			}else {
				meActivity.qiqu2Text.setText("弃权");
			}
		}
	}
	
}
