/*
 * Main-thread dispatcher for the gift house screen. Code 1001 stores the loaded GiftMainDto and
 * redraws the views. Code 2001 shows the shake result in a ProgressView popup and then reloads the
 * main info.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.bean.GiftDescriptDto;
import com.example.ydsport.bean.GiftMainDto;
import com.example.ydsport.view.ProgressView;

/**
 * 1001 礼品屋信息到达：刷新界面；2001 摇一摇结果：弹出结果
 */
class GiftMainHandler extends Handler {
	final GiftMainAct activity;

	GiftMainHandler(GiftMainAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1001:
			activity.loadingDialog.dismiss();
			activity.giftMain = (GiftMainDto) msg.obj;
			activity.refreshViews();
			break;
		case 2001:
			activity.giftDescript = (GiftDescriptDto) msg.obj;
			activity.giftPopup = new ProgressView(activity, activity.beginShakeImage, activity.giftDescript);
			// The popup's gift callback wraps the screen's own giftClickListener.
			activity.giftPopup.setGiftCallback(new MyActionGiftListener(activity.giftClickListener));
			activity.giftPopup.show();
			// 摇中后重新取剩余次数和礼品数
			activity.loadMainInfo();
			break;
		}
	}
}
