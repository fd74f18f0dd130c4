/*
 * Toggles secondLeftEdit between a number and a forfeit mark, with qiqu5Text's label holding the
 * state.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class ToggleFourthFieldListener implements View.OnClickListener{
	final MeActionInScore meActivity;

	ToggleFourthFieldListener(MeActionInScore meActivity) {
		this.meActivity = meActivity;
	}

	@Override
	public void onClick(View v) {
		if (meActivity.qiqu5Text.getText().toString().equals("弃权")) {
			meActivity.secondLeftEdit.setInputType(1);
			meActivity.secondLeftEdit.setText(meActivity.secondLeftEdit.getText().toString()+"-"+"弃权");
			meActivity.qiqu5Text.setText("取消");
		}else{
			// Input type 2 is number input, and type 1 above is text input. The split keeps only
			// the text before the first '-', so "-弃权" from a field that was empty gives back "".
			meActivity.secondLeftEdit.setInputType(2);
			meActivity.secondLeftEdit.setText(meActivity.secondLeftEdit.getText().toString().split("-")[0]);
			if (meActivity.secondLeftEdit.getText().toString().contains("弃权")) {
				meActivity.qiqu5Text.setText("取消");
			}else {
				meActivity.qiqu5Text.setText("弃权");
			}
		}
	}
	
}
