/*
 * Receives the sport list result for CFChooseMySportAct. The loading dialog is dismissed for every
 * message. Then either the list is stored and rendered, or a failure toast is shown.
 */
package com.example.ydsport.activity.cf;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.bean.CFSendMySportDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布运动页的结果处理：what 1 为项目列表，what 2 为空回复。
 */
class SportHandler extends Handler {
	final CFChooseMySportAct activity;

	SportHandler(CFChooseMySportAct activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		switch (msg.what) {
		case 1:
			// The unchecked cast assumes msg.obj is a List of CFSendMySportDto; the copy gives the
			// activity its own list before buildItemViews runs.
			activity.sportDtos = new ArrayList<CFSendMySportDto>((List<CFSendMySportDto>) msg.obj);
			activity.buildItemViews();
			break;
		case 2:
			Toast.makeText(activity, "获取失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
