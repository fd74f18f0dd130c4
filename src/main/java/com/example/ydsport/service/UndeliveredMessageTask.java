/*
 * Turns one undelivered chat message from the socket into an IM and raises a notification for it.
 * A first argument whose string form is "0" means there is nothing to deliver. Any other value is
 * read as JSON with content, userid, anuserid, style and time. Style decides how content is
 * stored: 0 as text, 2 as a decoded Base64 image, 1 as a Base64 voice clip written to a file whose
 * path becomes the message. While holding a lock on the app object, it moves the sender to the
 * front of the comma-separated chat list and saves that list before notifying.
 */
package com.example.ydsport.service;

import com.example.ydsport.bean.IM;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.IdListUtils;
import com.example.ydsport.activity.nearby.ImageUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class UndeliveredMessageTask implements Runnable {
    final NearByListener service;
    private final Object[] messages;

    UndeliveredMessageTask(NearByListener listener, Object[] messages) {
        this.service = listener;
        this.messages = messages;
    }

    @Override
    public void run() {
        System.out.println("-----------undeleveriedmessage-----2---------");
        // Reading messages[0] assumes at least one argument; an empty array throws
        // ArrayIndexOutOfBoundsException before the "0" check.
        System.out.println(
            "-------------undeleveriedmessage------2--size-------------------" + this.messages.length + "---------" + this.messages[0].toString());
        if (!this.messages[0].toString().equals("0")) {
            // Any value other than "0" must be a JSONObject, or this cast throws.
            JSONObject json = (JSONObject) this.messages[0];
            System.out.println("---------------------data 2-----------------------------" + json.toString());
            try {
                String content = json.getString("content");
                int senderId = json.getInt("userid");
                int receiverId = json.getInt("anuserid");
                int style = json.getInt("style");
                String time = json.getString("time");
                IM im = new IM();
                im.setSenderUserId(senderId);
                im.setReceiverUserId(receiverId);
                im.setTime(time);
                im.setIsNew(1);
                System.out.println("------nearByMessage.setIsNew(1);--main222--------" + im.getIsNew());
                // The chat partner is set to the sender, so the notification and chat list key on
                // who wrote the message.
                im.setChatUserId(senderId);
                // A style other than 0, 1 or 2 leaves both message and image unset, but that style
                // is still recorded as the type below.
                if (style == 0) {
                    im.setMessage(content);
                } else if (style == 2) {
                    im.setImage(ImageUtils.decodeBase64(content));
                } else if (style == 1) {
                    // The current time in milliseconds names the saved clip, and the same value
                    // builds the path stored in the message.
                    String fileName = String.valueOf(System.currentTimeMillis());
                    ImageUtils.saveBase64ToFile(json.getString("content"), "yuyin"+fileName+".MP4");
                    im.setMessage(this.service.service.voicePath + fileName + ".MP4");
                }
                im.setChatMessageTyped(style);
                // Locking the app singleton keeps concurrent tasks from interleaving the
                // read-modify-write of chatUserIds and the file save.
                synchronized (Application_ttd.getInstance()) {
                // If the sender is already listed, it is removed from its old place and put in
                // front; if not, it is only prepended.
                if (!IdListUtils.isAbsent(Application_ttd.getInstance().chatUserIds, senderId + "")) {
                    Application_ttd.getInstance().chatUserIds = (senderId + "," + IdListUtils.removeId(Application_ttd.getInstance().chatUserIds, senderId + ""));
                } else {
                    // With an empty list this leaves a trailing comma, e.g. sender 5 and "" give
                    // "5,".
                    Application_ttd.getInstance().chatUserIds = (senderId + "," + Application_ttd.getInstance().chatUserIds);
                }
                try {
                    // Saved under the key userId + "IM"; a failed write is only printed, and the
                    // notification still goes out.
                    FileStore.saveObject(AppConfig.sdcardYdsportDir, Application_ttd.getInstance().userId + "IM", Application_ttd.getInstance().chatUserIds);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                }
                // The URL points at the sender's user info and goes to showNotification together
                // with the built IM.
                String url = AppConfig.baseUrl + "/User/UserHandle.ashx?m=7&f_user_id=" + senderId;
                this.service.service.showNotification(url, im);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println(this.messages[0].toString() + "");
        }
    }
}
