/*
 * Loads one page of the circle list on a worker thread and reports to listHandler: what 8 after a
 * refresh or 5 after a load-more, each carrying a CfMainDto list, or what 2 followed by 0 or 3 on
 * any failure. hasMore becomes true when RtCode is "0" and false otherwise or on an error.
 */
package com.example.ydsport.activity.cf;

import android.os.Message;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class CfListLoadTask implements Runnable {
	final CFMainActivity activity;
	private final int requestType;
	private final List dtos;

	CfListLoadTask(CFMainActivity activity, int requestType, List dtos) {
		this.activity = activity;
		this.requestType = requestType;
		this.dtos = dtos;
	}

	@Override
	public void run() {
		try {
			// requestType is appended as text to listUrl; type 2 adds the character 2 at the end.
			String temp = activity.listUrl + requestType;
			String request = ApiClient.fetchMatchData(activity, temp);
			LogUtils.printDebug("--response----------" + request);
			List<CfMainDto> cfMainDtos = new ArrayList<CfMainDto>();

			JSONObject jsonObject = new JSONObject(request);
			String RtCode = jsonObject.getString("RtCode");
			// On refresh, entries with negative ids are kept ahead of the new page; ids -4, 15 and
			// -1 keep -4 and -1. A non-numeric id throws and takes the failure path.
			if (activity.isRefresh && dtos != null) {
				for (int i = 0; i < dtos.size(); i++) {
					if (Long.parseLong(((CfMainDto) dtos.get(i)).getId()) < 0) {
						cfMainDtos.add((CfMainDto) dtos.get(i));
					}
				}
			}

			if (RtCode.equals("0")) {
				activity.hasMore = true;
				// parseList runs once for the null check and again to supply the items.
				if (activity.parseList(request) != null) {
					cfMainDtos.addAll(activity.parseList(request));
					LogUtils.printDebug("-------------sss-"
							+ cfMainDtos.size());
				}

			} else {
				activity.hasMore = false;
			}

			Message msg = new Message();
			if (activity.isRefresh) {
				msg.what = 8;
			} else {
				msg.what = 5;
			}
			// arg1 is always -1 on success.
			msg.arg1 = -1;
			msg.obj = cfMainDtos;
			activity.listHandler.sendMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what = 2;
			LogUtils.printDebug("----------异常了------------");

			activity.listHandler.sendMessage(msg);

			activity.hasMore = false;
			if (activity.isRefresh) {
				activity.listHandler.sendEmptyMessage(0);
			} else {
				activity.listHandler.sendEmptyMessage(3);
			}
		}

	}
}
