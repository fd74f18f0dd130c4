/*
 * Parses the voucher-list response into a MyTicketDto on the activity and shows its entries in the
 * adapter.
 */
package com.example.ydsport.activity.me;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.Handler;
import android.os.Message;

import com.example.ydsport.bean.MyTicketDto;
import com.example.ydsport.utils.StringUtils;

/**
 * 代金券列表结果交给 adapter
 */
class TicketListHandler extends Handler {
	final MeMyTicketListActivity activity;

	TicketListHandler(MeMyTicketListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.loadingDialog.dismiss();
		String result = (String) msg.obj;
		// A null or empty response, or JSON that fails to parse, leaves ticketDto and the
		// adapter's current rows unchanged. This holds because ticketDto is assigned only after
		// parsing succeeds.
		if (StringUtils.isNotEmpty(result)) {
			try {
				activity.ticketDto = new MyTicketDto(new JSONObject(result));
				activity.adapter.setData(activity.ticketDto.getMyTicketInfoDtos());
				activity.adapter.notifyDataSetChanged();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
