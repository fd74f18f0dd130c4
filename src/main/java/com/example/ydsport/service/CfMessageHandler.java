/*
 * Handles two message kinds on the thread this handler is bound to. Message 1 passes the feed to
 * the service's sendData. Message 2 marks the feed as failed in the local feed store and
 * broadcasts the failure action. CfSendTask posts message 2 when the server sends no reply or one
 * that cannot be parsed.
 */
package com.example.ydsport.service;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送动态，发送失败时更新本地状态并广播
 *
 */
class CfMessageHandler extends Handler {
    final YDService service;

    CfMessageHandler(final YDService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        CfMainDto cfMainDto;
        switch (msg.what) {
            case 1:
                cfMainDto = (CfMainDto) msg.obj;
                this.service.sendData(cfMainDto);
                break;
            case 2:
                List<CfMainDto> list;
                cfMainDto = (CfMainDto) msg.obj;
                list = new ArrayList<CfMainDto>();
                // Every stored entry whose id equals the message's feed gets status -1, the same
                // value CfSendTask writes for a failure the server reports.
                list = FeedStore.loadFeeds(this.service.context);
                for (int i = 0; i < list.size(); i++) {
                    if (cfMainDto.getId().equals(list.get(i).getId())) {
                        list.get(i).setStatus(-1);
                        FeedStore.saveFeeds(this.service.context, list);
                    }

                }
                LogUtils.printDebug("----发送重发失败广播------");
                this.service.context.sendBroadcast(new Intent("com.ydsport.action.cf.send.friend.faild"));
                break;
        }

    }

}
