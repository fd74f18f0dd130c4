/*
 * Toggles firstRightEdit between a number and a forfeit mark, with qiqu1Text's label holding the
 * state.
 */
package com.example.ydsport.activity.me;

import android.view.View;

class ToggleFirstFieldListener implements View.OnClickListener{
	final MeActionInScore meActivity;

	ToggleFirstFieldListener(MeActionInScore meActivity) {
		this.meActivity = meActivity;
	}

	@Override
	public void onClick(View v) {
		// With the label at 弃权, the field switches to text input and the mark is appended, so "21"
		// becomes "21-弃权" and the label becomes 取消. Otherwise number input returns and the text is
		// cut at the first '-', giving back "21".
		if (meActivity.qiqu1Text.getText().toString().equals("弃权")) {
			meActivity.firstRightEdit.setInputType(1);
			meActivity.firstRightEdit.setText(meActivity.firstRightEdit.getText().toString()+"-"+"弃权");
			if (meActivity.firstRightEdit.getText().toString().contains("弃权")) {
				meActivity.qiqu1Text.setText("取消");
			}
		}else{
			meActivity.firstRightEdit.setInputType(2);
			meActivity.firstRightEdit.setText(meActivity.firstRightEdit.getText().toString().split("-")[0]);
			if (meActivity.firstRightEdit.getText().toString().contains("弃权")) {
				meActivity.qiqu1Text.setText("取消");
			}else {
				meActivity.qiqu1Text.setText("弃权");
			}
		}
	}
	
}
