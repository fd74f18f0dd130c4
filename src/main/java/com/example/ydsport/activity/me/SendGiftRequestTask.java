/*
 * Sends a validation request for one gift item and reports the server's Msg to GiftMyGiftListAct's
 * handler as message 3001. The URL is validateUrl, then the caller's query prefix, then "&id=" and
 * the item id. RtCode 1 reports and then reloads the gift list, and RtCode 0 only reports. Other
 * codes, empty replies and parse failures send nothing.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SendGiftRequestTask implements Runnable{
	final GiftMyGiftListAct giftActivity;
	private final String queryPrefix;
	private final String itemId;

	SendGiftRequestTask(GiftMyGiftListAct giftActivity, String queryPrefix, String itemId) {
		this.giftActivity = giftActivity;
		this.queryPrefix = queryPrefix;
		this.itemId = itemId;
	}

	@Override
	public void run() {
		String queryString = giftActivity.validateUrl + queryPrefix + "&id=" + itemId;
		String json = ApiClient.sendPublicRequest(giftActivity.activity, queryString);
		LogUtils.printDebug("------hasSend----request-------" + json);
		
		if (StringUtils.isNotEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				// getInt and getString throw JSONException when RtCode or Msg is missing, so such
				// a reply ends in the catch without any message.
				int code = jsonObject.getInt("RtCode");
				String msg = jsonObject.getString("Msg");
				if (code == 1) {
					LogUtils.printDebug("--------Msg--------" + msg);
					Message sendMessage = new Message();
					sendMessage.what = 3001;
					sendMessage.obj = msg;
					giftActivity.handler.sendMessage(sendMessage);
					
					// 刷新列表
					giftActivity.loadGiftList();
				} else if(code == 0) {
					LogUtils.printDebug("--------Msg--------" + msg);
					Message sendMessage = new Message();
					sendMessage.what = 3001;
					sendMessage.obj = msg;
					giftActivity.handler.sendMessage(sendMessage);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
