/*
 * Builds a WeChat webpage share request and sends it through the helper's API once a loader thread
 * delivers a thumbnail bitmap in message 1. It reads the title, content and web URL that
 * WxShareHelper stored. Empty values are replaced with defaults. arg1 picks the chat or timeline
 * scene and also the title rule.
 */
package com.example.ydsport.wxapi;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.utils.StringUtils;
import com.example.ydsport.utils.LogUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

class ShareHandler extends Handler {
    final WxShareHelper host;

    ShareHandler(WxShareHelper host) {
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                String url = null;
                // Appended only to a non-empty helper URL. An empty webUrl falls back to the fixed
                // app page with no suffix.
                String from = "&res=rryd";
                if (StringUtils.isEmpty(host.webUrl)) {
                    url = "http://www.sports.example/app";
                } else {
                    url = host.webUrl + from;
                }
                if (StringUtils.isEmpty(host.content)) {
                    // The default is written back into the helper, so later shares from the same
                    // helper keep it unless a share call overwrites content.
                    host.content = "【人人运动】";
                }
                LogUtils.printDebug("--分享content----" + host.content);
                LogUtils.printDebug("--分享imgUrl----" + host.imgUrl);
                LogUtils.printDebug("--分享webUrl----" + host.webUrl);
                Bitmap thumb = (Bitmap) msg.obj;

                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msgw = new WXMediaMessage(webpage);
                msgw.description = host.content;
                if (StringUtils.isEmpty(host.title)) {
                    host.title = "【人人运动】";
                }
                // arg1 is the scene the loader was given. For 0 the title is used. For any other
                // value the title is used only for log shares, and otherwise the content shown as
                // the title.
                if (msg.arg1 == 0) {
                    msgw.title = host.title;
                } else {
                    if (host.isLog) {
                        msgw.title = host.title;
                    } else {
                        msgw.title = host.content;
                    }
                }

                // Scales to 80x80 and then recycles the original, so msg.obj must not be reused
                // after this. The loaders substitute the app icon when loading returns null, so
                // thumb is expected to be a bitmap.
                Bitmap han = Bitmap.createScaledBitmap(thumb, 80, 80, true);
                thumb.recycle();
                msgw.setThumbImage(han);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the transaction id for this request.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msgw;
                // Only 0 maps to a chat session; every other value sends to the timeline.
                req.scene = msg.arg1 == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                host.api.sendReq(req);
                break;
        }
    }

}
