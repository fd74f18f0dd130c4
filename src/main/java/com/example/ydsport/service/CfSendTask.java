/*
 * Posts one feed to the sport result endpoint on a worker thread and records the outcome in the
 * local feed store. The feed's sport flag picks the request parameters, and the reply picks the
 * path. An empty reply or invalid JSON goes to the service handler as message 2, which marks the
 * feed failed there. A parsed reply is handled here and ends in a success or failure broadcast.
 * Matching stored entries end with status 0 on success and -1 on failure.
 */
package com.example.ydsport.service;

import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.RequestParams;
import com.example.ydsport.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class CfSendTask implements Runnable {
    final YDService service;
    /**
     * The feed being sent; its id is matched against the stored feeds to find the local copy.
     */
    private final CfMainDto dto;

    CfSendTask(final YDService service, CfMainDto cfMainDto) {
        this.service = service;
        this.dto = cfMainDto;
    }

    public void run() {
        List<CfMainDto> list;
        JSONObject json;
        String url = AppConfig.sportResultUrl;
        LogUtils.printDebug("---url---" + url);
        // If the sport flag is neither 0 nor 1, this empty map is posted as it is.
        Map<String, String> params = new HashMap<String, String>();
        if (dto.getMsSport() == 1) {
            params = RequestParams.buildStadiumParams(DeviceUtils.getToken
                            (this.service.context), Application_ttd.getInstance().fetchImei(
                            this.service.context), 6,
                    dto.getDescription(), this.service.getImagesUrl(dto.getImgs()),
                    dto.getMsCategoryCode(), dto.getMsStadiumId(),
                    dto.getMsStadiumName(), dto.getMsResult());
        } else if (dto.getMsSport() == 0) {
            params = RequestParams.buildContentParams(DeviceUtils.getToken
                            (this.service.context), Application_ttd.getInstance().fetchImei(
                            this.service.context), 3,
                    dto.getDescription(), this.service.getImagesUrl(dto.getImgs()),
                    Application_ttd.getInstance().feedLocation,
                    dto.getEx_page_lnk());
        }

        // Returns the reply body directly; an empty result is treated as a failed send.
        String result = ApiClient.postForm(this.service.context, url, params);

        LogUtils.printDebug("-chubulai_------" + dto.getDescription());

        Log.e("tag", "----" + result);

        // With no reply, the failure is routed through the handler instead of being handled here,
        // so the status update and broadcast run on the handler's thread.
        if (StringUtils.isEmpty(result)) {
            Message msg = new Message();
            msg.what = 2;
            msg.obj = dto;
            this.service.handler.sendMessage(msg);
        } else {
            try {
                json = new JSONObject(result);

                // RtCode 0 means the server accepted the feed. A missing RtCode or Msg key throws
                // JSONException and takes the catch path, which handles it like an empty reply.
                if (json.getInt("RtCode") == 0) {
                    list = new ArrayList<CfMainDto>();
                    list = FeedStore.loadFeeds(this.service.context);
                    LogUtils.printDebug("-----------cfMainDto.getId()" + dto.getId());
                    for (int i = 0; i < list.size(); i++) {
                        if (dto.getId().equals(list.get(i).getId())) {
                            LogUtils.printDebug("-----------list.get(i).getId" + list.get(i).getId());
                            // Once accepted, the local id is negated, e.g. "123" becomes "-123".
                            // The id must be numeric text or parseLong throws.
                            list.get(i).setId(-Long.parseLong(dto.getId()) + "");
                            list.get(i).setStatus(0);
                            FeedStore.saveFeeds(this.service.context, list);
                        }

                    }
                    this.service.context.sendBroadcast(new Intent("com.ydsport.action.cf.send.friend.success"));
                } else {
                    // The server's Msg text is stored on the entry together with status -1, so the
                    // entry carries the failure reason.
                    String msg = json.getString("Msg");
                    list = new ArrayList<CfMainDto>();
                    list = FeedStore.loadFeeds(this.service.context);
                    LogUtils.printDebug("-----------cfMainDto.getId()" + dto.getId());
                    for (int i = 0; i < list.size(); i++) {
                        LogUtils.printDebug("-----------list.get(i).setId" + list.get(0).getId());
                        if (dto.getId().equals(list.get(i).getId())) {
                            list.get(i).setStatus(-1);
                            list.get(i).setMsMsg(msg);
                            FeedStore.saveFeeds(this.service.context, list);
                        }

                    }
                    this.service.context.sendBroadcast(new Intent("com.ydsport.action.cf.send.friend.faild"));
                }
            } catch (JSONException e) {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = dto;
                this.service.handler.sendMessage(msg);
            }
        }
    }

}
