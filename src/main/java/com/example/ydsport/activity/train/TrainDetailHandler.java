/*
 * Receives the detail-load result and first dismisses the loading dialog if it is showing. Code
 * 1001 carries a detail object, which is stored and bound to the views; a null object or any
 * binding exception shows a failure toast. Code 1002 shows a different toast.
 */
package com.example.ydsport.activity.train;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.TrainDetailDto;

class TrainDetailHandler extends Handler {
	final TrainDetailAct activity;

	TrainDetailHandler(TrainDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (this.activity.loadingDialog != null
				&& this.activity.loadingDialog.isShowing()) {
			this.activity.loadingDialog.dismiss();
		}

		switch (msg.what) {
		case 1001:
			TrainDetailDto trainDetailDto = (TrainDetailDto) msg.obj;
			if (trainDetailDto == null) {
				Toast.makeText(this.activity.activity, "获取失败",
						Toast.LENGTH_SHORT).show();
			} else {
				this.activity.detail = trainDetailDto;
				try {
					this.activity.bindViews();
				} catch (Exception e) {
					Toast.makeText(this.activity.activity, "获取失败",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;

		case 1002:
			Toast.makeText(this.activity.activity, "暂无内容", Toast.LENGTH_SHORT)
					.show();
			break;
		}
	}
}
