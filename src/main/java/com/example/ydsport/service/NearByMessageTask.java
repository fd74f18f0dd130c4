package com.example.ydsport.service;

import com.example.ydsport.activity.nearby.ImageUtils;
import com.example.ydsport.bean.IM;
import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.IdListUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one incoming chat message. It acknowledges it, builds an IM, moves the sender to the
 * front of the chat list, saves that list, and hands the IM on.
 */
class NearByMessageTask implements Runnable {
    final NearByMessageListener owner;
    private final Object[] args;

    NearByMessageTask(NearByMessageListener owner,Object[] args) {
        this.owner = owner;
        this.args = args;
    }

    @Override
    public void run() {
    	synchronized (owner.service) {
    		owner.service.msgCounter ++;
    	}
        if(!args[0].toString().equals("0"))
        {
        	// Every incoming message clears inChat, so later checks treat the user as outside a
        	// chat until the flag is set again.
        	owner.service.app.inChat=false;
        	// This is the counter NearByImHandler throttles on. The sound follows the same rule: 1
        	// to 6, then multiples of 7.
        	boolean playSound;
        	synchronized (owner.service) {
        	owner.service.notifyCounter++ ;
        	playSound = owner.service.notifyCounter == 1 ||  owner.service.notifyCounter == 2 ||  owner.service.notifyCounter == 3
        			||  owner.service.notifyCounter == 4 ||  owner.service.notifyCounter == 5 ||  owner.service.notifyCounter == 6
        			||  owner.service.notifyCounter %7 == 0;
        	}
        	if (playSound){
        		owner.service.playFolderSound();
        	}
        	// 调用声音
        JSONObject data = (JSONObject) args[0];
              JSONObject data1=new JSONObject();
							try {
								data1.put("hash", data.getString("hash"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							// The acknowledgement goes out before parsing, so it is sent even if a
							// later field is missing.
							SocketManager.getInstance().emit("gotmessage",data1);
              System.out.println("---------------------data 2-----------------------------"+ data.toString());
          try {
          	String content=data.getString("content");
          	int  useid=data.getInt("userid");
          	int  touid=data.getInt("anuserid");
          	int  style=data.getInt("style");
          	String time=data.getString("time");
          	String  name = data.getString("username");
          	
          	String  logo="";
        	// This is a substring test on the whole JSON text. A missing headurl leaves the logo
        	// null, which sends the message to saveMessageInBackground.
        	if (data.toString().contains("headurl")) {
        		logo = data.getString("headurl");
			}else {
           logo = null ;
			}
			IM mi = new IM();
			mi.setSenderUserId(useid);
			mi.setReceiverUserId(touid);
			mi.setTime(time);
			// 当前界面 有没有未读消息 0表示没有 1 表示有
			mi.setIsNew(1);
			mi.setChatName(name);
			mi.setChatLogo(logo);
            System.out.println("------nearByMessage.setIsNew(1);--main222--------"+mi.getIsNew());
			mi.setChatUserId(useid);
			// Style 0 keeps the text and style 2 decodes a base64 image. Style 1 writes base64
			// audio to a file, and the message holds its path.
			if (style == 0) {
				mi.setMessage(content);
			} else if (style == 2) {
				mi.setImage(ImageUtils
                        .decodeBase64(content));
			} else if (style == 1) {
				// The timestamp is taken once, so the saved file name and the stored path share
				// it.
				String nowTime=System.currentTimeMillis()+"";
				ImageUtils.saveBase64ToFile(data.getString("content"), "yuyin"+nowTime+".MP4");
				mi.setMessage(owner.service.voicePath+nowTime+".MP4");
			}
			mi.setChatMessageTyped(style);
			///将接收的消息放入本地信息列表
			synchronized (Application_ttd.getInstance()) {
			if (!IdListUtils.isAbsent(
					Application_ttd.getInstance().chatUserIds,
					useid + "")) {
				Application_ttd.getInstance().chatUserIds = useid
						+ ","
						+ IdListUtils.removeId(
								Application_ttd.getInstance().chatUserIds,
								useid + "");
			} else {
				Application_ttd.getInstance().chatUserIds = useid
						+ ","
						+ Application_ttd.getInstance().chatUserIds;
			}
			try {
				// 将获取到的数据写入文件中
				FileStore.saveObject(AppConfig.sdcardYdsportDir,
						Application_ttd.getInstance().userId
								+ "IM",
						Application_ttd.getInstance().chatUserIds);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			}
			String url = AppConfig.baseUrl
					+ "/User/UserHandle.ashx?m=7&f_user_id="
					+ useid;
			// With a logo, the message goes straight to showNotification. Without one,
			// saveMessageInBackground gets the profile URL.
			if (mi.getChatLogo() != null) {
				owner.service.showNotification(url, mi);
			} else {
				owner.service.saveMessageInBackground(url, mi);
			}
          
          } catch (JSONException e1) {
					e1.printStackTrace();
				}
        }
    }
}
