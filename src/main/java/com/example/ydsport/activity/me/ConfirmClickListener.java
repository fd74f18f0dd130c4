/*
 * Click handler that reads the chosen grouping plan and builds the m=20 grouping request from the
 * event item id, the group count and the promotion number. It then shows the loading dialog and
 * sends the request on a new thread. The raw reply is posted to the handler as message code 2.
 */
package com.example.ydsport.activity.me;

import android.os.Message;
import android.view.View;
import android.widget.Toast;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

/**
 * 确认分组方案：按所选组数分组
 */
class ConfirmClickListener implements View.OnClickListener {
	final MeMatchChooseGroupingPlanAct activity;

	ConfirmClickListener(MeMatchChooseGroupingPlanAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The last checked format wins. For example, counts 2, 4 and 8 with only the second
		// checked give group_count=4. If nothing is checked, the count stays 0 and the toast below
		// is shown.
		int groups = 0;
		for (int i = 0; i < activity.groupFormats.size(); i++) {
			if (activity.groupFormats.get(i).isIfChecked()) {
				groups = activity.groupFormats.get(i).getGroupCount();
			}
		}
		if (groups == 0) {
			Toast.makeText(activity, "请选择分组方案", Toast.LENGTH_SHORT).show();
			return;
		}
		final String url = AppConfig.baseUrl + Application_ttd.getInstance().getMatchPath() + "m=20&event_item_id=" + activity.eventItemId
				+ "&group_count=" + groups + "&promotion_num=" + activity.promotionNumEdit.getText().toString().trim();
		activity.loadingDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = activity.handler.obtainMessage(2, ApiClient.sendPublicRequest(activity, url));
				activity.handler.sendMessage(msg);
			}
		}).start();
	}
}
