/*
 * Loads one page of nearby users and reports the outcome to activity.refreshHandler as a message
 * code: 2 or 4 with the user list on success, and 1 or 3 with no data on failure. The refresh flag
 * chooses the pair, 1 and 2 for a refresh and 3 and 4 for loading more.
 */
package com.example.ydsport.activity.nearby;

import android.content.Context;
import android.os.Message;

import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RequestParams;
import com.example.ydsport.utils.AppConfig;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class LoadUsersTask implements Runnable {
    final NearbyMainActivity activity;
    private final boolean refresh;

    LoadUsersTask(NearbyMainActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        // Blocking form POST to the user handler URL, sending activity.pageIndex as the page
        // position together with the device token, the IMEI, and the activity's token and user id.
        String result = ApiClient.postForm(
                activity.context,
                AppConfig.userHandleUrl, RequestParams.buildTabParams(DeviceUtils
                .getToken(activity.context), Application_ttd.getInstance().fetchImei((Context) activity), 23, 1,activity.pageIndex, activity.token, activity.userId,0));

        LogUtils.printDebug("-------resquest------"+result);
        if (result != null) {
            try {
                ArrayList<NbLstMsgDto> nblstUser = new ArrayList<NbLstMsgDto>();
                JSONObject jb = new JSONObject(result);
                // optInt gives 0 when RtCode is absent, so such a response counts as success; it
                // still ends in the failure code if Users is also missing, because getJSONArray
                // then throws.
                int RtCode = jb.optInt("RtCode");
                if (RtCode == 0) {

                    JSONArray array = jb.getJSONArray("Users");

                    for (int i = 0; i < array.length(); i++) {

                        nblstUser.add(new NbLstMsgDto(array.getJSONObject(i)));
                    }
                    Message msg= new Message();
                    if (refresh) {
                        msg.what = 2;
                    } else {
                        msg.what = 4;
                    }
                    msg.obj =nblstUser;
                    activity.refreshHandler.sendMessage(msg);
                } else {
                    // A non-zero RtCode, any exception while parsing, and a null response all send
                    // the same failure code for the chosen mode.
                    if (refresh) {
                        activity.refreshHandler.sendEmptyMessage(1);
                    } else {
                        activity.refreshHandler.sendEmptyMessage(3);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (refresh) {
                    activity.refreshHandler.sendEmptyMessage(1);
                } else {
                    activity.refreshHandler.sendEmptyMessage(3);
                }
            }
        } else {
            if (refresh) {
                activity.refreshHandler.sendEmptyMessage(1);
            } else {
                activity.refreshHandler.sendEmptyMessage(3);
            }
        }
    }
}
