/*
 * Fetches the gift record list and hands it to GiftMyGiftListAct's handler. The URL is the
 * activity's scanUrl followed by its actId. The reply is read as a JSON array whose elements are
 * objects, and each element becomes one GiftDescriptDto in array order. A successful parse sends
 * message 1001 with that list as obj.
 */
package com.example.ydsport.activity.me;

import android.os.Message;

import com.example.ydsport.bean.GiftDescriptDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取礼品列表
 */
class GiftListRequestTask implements Runnable {
	final GiftMyGiftListAct giftActivity;

	GiftListRequestTask(GiftMyGiftListAct giftActivity) {
		this.giftActivity = giftActivity;
	}
	@Override
	public void run() {
		// 请求礼品记录
		String queryString = giftActivity.scanUrl + giftActivity.actId;
		String json = ApiClient.sendPublicRequest(giftActivity.activity, queryString);
		LogUtils.printDebug("--------request---shake------" + json);

		// An empty reply or a reply that fails to parse sends 1002.
		if (StringUtils.isNotEmpty(json)) {
			try {
				// 结果
				JSONArray jsonArray = new JSONArray(json);
				List<GiftDescriptDto> giftDescripts = new ArrayList<GiftDescriptDto>();
				// An empty array such as "[]" skips the loop but still sends 1001, with an empty
				// list rather than an error code.
				if (jsonArray != null && jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = (JSONObject) jsonArray.get(i);
						GiftDescriptDto giftDescript = new GiftDescriptDto(jsonObject);
						giftDescripts.add(giftDescript);
					}
				}
				
				// 直接发送到主线程
				Message sendMessage = new Message();
				sendMessage.what = 1001;
				sendMessage.obj = giftDescripts;
				giftActivity.handler.sendMessage(sendMessage);
			} catch (JSONException e) {
				e.printStackTrace();
				giftActivity.handler.sendEmptyMessage(1002);
			}
			
		}else{
			// 加载礼品列表错误
			giftActivity.handler.sendEmptyMessage(1002);
		}
	}
	
}
