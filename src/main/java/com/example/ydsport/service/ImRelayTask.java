/*
 * Processes one chat event on its own thread and turns its JSON into an IM for the service to
 * notify about. It plays a sound, parses sender, receiver, type and content, and stamps the local
 * time. It then moves the sender's id to the front of the shared chatUserIds list, saves that list
 * and calls showNotification. Unlike ImPushTask, it sends no acknowledgement, sets no sender name
 * or logo, and always notifies.
 */
package com.example.ydsport.service;

import android.graphics.Bitmap;

import com.example.ydsport.activity.nearby.ImageUtils;
import com.example.ydsport.bean.IM;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.IdListUtils;
import com.example.ydsport.utils.LogUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class ImRelayTask implements Runnable {

    private final Object[] args;
    final ImEventListener listener;

    ImRelayTask(final ImEventListener el, final Object[] args) {
        this.listener = el;
        this.args = args;
    }

    public void run() {
        // With no arguments nothing is done, not even the sound.
        if (this.args.length != 0) {
            listener.service.playFolderSound();
            JSONObject mjson = (JSONObject) this.args[0];
            LogUtils.printDebug("------------------------" + mjson.toString());
            String sendTime = null;
            String text;
            int senduserid;
            int receiveuserid;
            // A missing content, userid, anuserid or style key throws JSONException, and the event
            // is dropped after the sound has already played.
            try {
                text = mjson.getString("content");// 解析出消息内容
                senduserid = mjson.getInt("userid");// 解析出发送消息人的id
                receiveuserid = mjson.getInt("anuserid");// 解析出接收消息入的id
                int messageTyped = mjson.getInt("style");// 解析消息类型

                SimpleDateFormat formatter = new SimpleDateFormat(
                        "yyyy-MM-dd   HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                sendTime = formatter.format(curDate);

                IM aIM = new IM();
                aIM.setSenderUserId(senduserid);
                aIM.setReceiverUserId(receiveuserid);
                aIM.setTime(sendTime);
                aIM.setChatUserId(senduserid);

                // Same style mapping as ImPushTask: 0 is text, 2 is base64 image bytes, and 1 is
                // base64 audio written to a file keyed by the current milliseconds. Other styles
                // leave the content unset.
                if (messageTyped == 0) {
                    aIM.setMessage(text);
                } else if (messageTyped == 2) {// 图片且转换格式
                    byte[] bt = null;
                    bt = ImageUtils.decodeBase64(text);
                    aIM.setImage(bt);
                } else if (messageTyped == 1) {// 语音
                    String s = System.currentTimeMillis() + "";
                    ImageUtils.saveBase64ToFile(mjson.getString("content"), "yuyin" + s
                            + ".MP4");
                    aIM.setMessage(listener.service.voicePath + s + ".MP4");
                }

                aIM.setChatMessageTyped(messageTyped);

                String url = AppConfig.baseUrl+"/User/UserHandle.ashx?m=7&f_user_id="+senduserid;

                // 把有消息的人员id存入到本地

                synchronized (Application_ttd.getInstance()) {
                // This runs under the application object's lock, shared with ImPushTask, so
                // concurrent event threads cannot overwrite each other's changes to chatUserIds.
                // The sender is moved to the front, or added there if new.
                if (!IdListUtils.isAbsent(Application_ttd.getInstance().chatUserIds, senduserid + "")) {
                    Application_ttd.getInstance().chatUserIds = senduserid + "," + IdListUtils.removeId(Application_ttd.getInstance().chatUserIds, senduserid + "");
                } else {
                    Application_ttd.getInstance().chatUserIds = senduserid + "," + Application_ttd.getInstance().chatUserIds;
                }

                try {
                    // Save failures are only printed; the notification still goes out.
                    FileStore.saveObject(AppConfig.sdcardYdsportDir,Application_ttd.getInstance().userId+"IM", Application_ttd.getInstance().chatUserIds);
                } catch (FileNotFoundException e1) {
                    e1.printStackTrace();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                }

                listener.service.showNotification(url, aIM);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

}
