/*
 * Toggles firstLeftEdit between a number and a forfeit mark, with qiqu4Text's label holding the
 * state.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class ToggleSecondFieldListener implements View.OnClickListener{
	final MeActionInScore meActivity;

	ToggleSecondFieldListener(MeActionInScore meActivity) {
		this.meActivity = meActivity;
	}

	@Override
	public void onClick(View v) {
		if (meActivity.qiqu4Text.getText().toString().equals("弃权")) {
			// Input type 1 is plain text input, matching the appended mark: "15" becomes "15-弃权"
			// and the label turns to 取消.
			meActivity.firstLeftEdit.setInputType(1);
			meActivity.firstLeftEdit.setText(meActivity.firstLeftEdit.getText().toString()+"-"+"弃权");
			meActivity.qiqu4Text.setText("取消");
		}else{
			meActivity.firstLeftEdit.setInputType(2);
			// Number input (type 2) returns, and the text before the first '-' is kept, so "15-弃权"
			// goes back to "15".
			meActivity.firstLeftEdit.setText(meActivity.firstLeftEdit.getText().toString().split("-")[0]);
			if (meActivity.firstLeftEdit.getText().toString().contains("弃权")) {
				meActivity.qiqu4Text.setText("取消");
			}else {
				meActivity.qiqu4Text.setText("弃权");
			}
		}
	}
	
}
