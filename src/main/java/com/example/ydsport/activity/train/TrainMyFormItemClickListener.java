/*
 * On a tap in the form list, shows progress, blocks further taps, remembers the position and
 * requests that entry's details by its id. clickable stays false until the response handler resets
 * it, so taps made while a request is pending are ignored.
 */
package com.example.ydsport.activity.train;

import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.bean.TrainMyFormDto;
import com.example.ydsport.utils.AppConfig;

class TrainMyFormItemClickListener implements AdapterView.OnItemClickListener {
	final TrainMyForm form;

	TrainMyFormItemClickListener(TrainMyForm form) {
		this.form = form;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (this.form.clickable) {
			this.form.progressHelper.showDialog("");
			this.form.clickable = false;
			this.form.selectedPosition = position;
			String url = AppConfig.baseUrl
					+ "/trainpartner/train_user.ashx?m=6&id="
					+ ((TrainMyFormDto) this.form.formList.get(position)).getId();
			this.form.sendRequest(url);
		}
	}
}
