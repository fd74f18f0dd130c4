/*
 * Processes one chat message pushed over the socket, on its own thread. It flags a new message on
 * the app, plays a sound and acknowledges receipt by emitting gotmessage with the message hash. It
 * then builds an IM from the JSON, moves the sender's id to the front of the shared chatUserIds
 * list and saves that list. Messages with a sender avatar go to showNotification, and the others
 * go to saveMessageInBackground. Both are reached through the listener's owner, which also
 * supplies the voice path.
 */
package com.example.ydsport.service;

import android.graphics.Bitmap;

import com.example.ydsport.activity.nearby.ImageUtils;
import com.example.ydsport.bean.IM;
import com.example.ydsport.socket.SocketManager;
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

class ImPushTask implements Runnable {
    private final Object[] args;
    final MessageV1Listener owner;

    ImPushTask(final MessageV1Listener mv1l, final Object[] args) {
        this.owner = mv1l;
        this.args = args;
    }

    public void run() {
        String sendTime = null;
        // An event with no arguments is ignored entirely: no flag, no sound and no
        // acknowledgement.
        if (this.args.length != 0) {
            owner.owner.app.hasNewMessage = true;
            owner.owner.playFolderSound();
            JSONObject mjson = (JSONObject) this.args[0];
            JSONObject j = new JSONObject();
            try {
                // If hash is missing, the error is only printed and an empty object is still
                // emitted. The acknowledgement goes out before the rest of the message is parsed,
                // whatever that parsing does.
                j.put("hash", mjson.getString("hash"));
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            SocketManager.getInstance().emit("gotmessage", j);
            LogUtils.printDebug("------------------------" + mjson.toString());
            System.out.println("------------------------" + mjson.toString());
            String text;
            int senduserid;
            int receiveuserid;
            // A missing content, userid, anuserid, style or username key throws here, and the
            // message is dropped after it has been acknowledged.
            try {
                text = mjson.getString("content");// 解析出消息内容
                senduserid = mjson.getInt("userid");// 解析出发送消息人的id
                receiveuserid = mjson.getInt("anuserid");// 解析出接收消息入的id
                int messageTyped = mjson.getInt("style");// 解析消息类型
                String sendUserName = mjson.getString("username");// 解析出发送人的姓名
                String picture = null;
                // headurl is optional. When it is absent the logo stays null, and the message
                // takes the saveMessageInBackground path below.
                if (mjson.toString().contains("headurl")) {
                    picture = mjson.getString("headurl");// 解析出发送人的头像
                }

                SimpleDateFormat formatter = new SimpleDateFormat(
                        "yyyy-MM-dd   HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                // The stored time is when this device processed the message, not a time taken from
                // the payload.
                sendTime = formatter.format(curDate);

                IM aIM = new IM();
                aIM.setSenderUserId(senduserid);
                aIM.setReceiverUserId(receiveuserid);
                aIM.setTime(sendTime);
                aIM.setChatName(sendUserName);
                aIM.setChatLogo(picture);
                aIM.setChatUserId(senduserid);

                // style 0 is text, and 2 is a base64 image decoded to bytes. style 1 is base64
                // audio saved to a file named after the current milliseconds. Any other style
                // leaves both text and image unset.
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
                    aIM.setMessage(owner.owner.voicePath + s + ".MP4");
                }

                aIM.setChatMessageTyped(messageTyped);

                // Query URL for the sender, passed along with the IM to whichever handler is
                // chosen below.
                String url = AppConfig.baseUrl + "/User/UserHandle.ashx?m=7&f_user_id=" +
                        senduserid;

                // 把有消息的人员id存入到本地

                synchronized (Application_ttd.getInstance()) {
                // Each message runs on its own thread, so this update of chatUserIds and the save
                // after it happen under the application object's lock, which ImRelayTask also
                // takes. An id already in the list is removed and put back at the front, and a new
                // id is simply put at the front.
                if (!IdListUtils.isAbsent(Application_ttd.getInstance().chatUserIds, senduserid + "")) {
                    Application_ttd.getInstance().chatUserIds = senduserid + "," + IdListUtils.removeId(Application_ttd.getInstance().chatUserIds, senduserid + "");
                } else {
                    Application_ttd.getInstance().chatUserIds = senduserid + "," + Application_ttd.getInstance().chatUserIds;
                }

                try {
                    // The list is saved under the current user's id followed by IM. Write failures
                    // are only printed, and the message is still delivered.
                    FileStore.saveObject(AppConfig.sdcardYdsportDir, Application_ttd.getInstance().userId + "IM", Application_ttd.getInstance().chatUserIds);
                } catch (FileNotFoundException e2) {
                    e2.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                }

                if (aIM.getChatLogo() != null) {
                    owner.owner.showNotification(url, aIM);
                } else {
                    owner.owner.saveMessageInBackground(url, aIM);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

}
