/*
 * Fetches one page of the user list and reports the result to refreshHandler. It posts a form
 * built from the device token, the IMEI, the current listPage offset, and the user's token and
 * account. It then parses the JSON reply into NbLstMsgDto objects. A refresh reports success as 2
 * and failure as 1. A load-more reports 4 and 3. ListUpdateHandler uses these same codes to
 * replace or append the list.
 */
package com.example.ydsport.activity.nearby;

import android.os.Message;

import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RequestParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class FriendListRequest implements Runnable {

	private final boolean refresh;
	final NearByMyFriend friend;

	FriendListRequest(NearByMyFriend af, boolean flag) {
		friend = af;
		refresh = flag;
	}

	@Override
	public void run() {
		String apiUrl = AppConfig.userHandleUrl;
		String result = ApiClient.postForm(friend.activity, apiUrl,
				RequestParams.buildTabParams(DeviceUtils.getToken(friend.activity),
						Application_ttd.getInstance().fetchImei(friend), 23, 1, friend.listPage, friend.userToken, friend.userAccount, 0));
		LogUtils.printDebug((new StringBuilder("-------resquest------")).append(result).toString());
		if (result != null) {
			
				ArrayList<NbLstMsgDto> list = new ArrayList<NbLstMsgDto>();
				try {
					JSONObject jsonObj = new JSONObject(result);
					// optInt yields 0 when RtCode is absent, so a reply without it takes the
					// success path.
					int code = jsonObj.optInt("RtCode");
					if (code == 0) {
						// getJSONArray throws if Users is missing; the catch then reports the
						// matching failure code.
						JSONArray arr = jsonObj.getJSONArray("Users");
						NbLstMsgDto nb;
						for (int i1 = 0; i1 < arr.length(); i1++) {
							nb = new NbLstMsgDto(arr.getJSONObject(i1));
							list.add(nb);
						}
						Message message = new Message();
						if (refresh)
							message.what = 2;
						else
							message.what = 4;
						message.obj = list;
						friend.refreshHandler.sendMessage(message);
					} else  if (refresh)
						friend.refreshHandler.sendEmptyMessage(1);
					else
						friend.refreshHandler.sendEmptyMessage(3);
				} catch (Exception e) {
					e.printStackTrace();
					 if (refresh)
						friend.refreshHandler.sendEmptyMessage(1);
					else
						friend.refreshHandler.sendEmptyMessage(3);

				}
			
		} else if (refresh)
			friend.refreshHandler.sendEmptyMessage(1);
		else
			friend.refreshHandler.sendEmptyMessage(3);

	}
}
