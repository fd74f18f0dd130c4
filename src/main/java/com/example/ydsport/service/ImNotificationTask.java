package com.example.ydsport.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.ydsport.R;
import com.example.ydsport.activity.MainActivity;
import com.example.ydsport.activity.cf.CFMainActivity;
import com.example.ydsport.activity.me.MeMyAllMessageActivity;
import com.example.ydsport.bean.AllTuiMessage;
import com.example.ydsport.bean.IM;
import com.example.ydsport.socket.SocketManager;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.IdListUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one pushed notification. It records it, saves it as an IM entry, acknowledges it over
 * the socket and may post a status-bar notice.
 */
class ImNotificationTask implements Runnable {
	final ImNotificationListener owner;
	private final Object[] args;

	ImNotificationTask(ImNotificationListener owner,Object[] args) {
		this.owner = owner;
		this.args = args;
	}

	@Override
	public void run() {
		// Counted for every event, including the "0" payload, so the throttle below sees all of
		// them.
		final boolean throttleOpen;
		synchronized (owner.service) {
			owner.service.msgCounter ++;
			throttleOpen = owner.service.msgCounter == 1 || owner.service.msgCounter == 2 || owner.service.msgCounter == 3|| owner.service.msgCounter == 4|| owner.service.msgCounter == 5 || owner.service.msgCounter == 6 || owner.service.msgCounter%7 == 0;
		}
			        System.out.println("----notification----content--------------"+ args[0].toString());
			        // A payload whose string form is "0" carries no data. It only leads to the
			        // final allMess broadcast.
			        if(!args[0].toString().equals("0"))
			        {
			        // Any other payload must be a JSONObject, or this cast fails.
			        JSONObject data = (JSONObject) args[0];
			        AllTuiMessage tu=new AllTuiMessage();
			        		try {
			        			tu.setContent(data.getString("content"));
			        			tu.setHash(data.getString("hash"));
			        			tu.setId(data.getInt("id"));
			        			tu.setImageurl(data.getString("imageurl"));
			        			tu.setName(data.getString("name"));
			        			tu.setSent(data.getBoolean("sent"));
			        			tu.setStyle(data.getInt("style"));
			        			tu.setTime(data.getString("time"));
			        			tu.setUserid(data.getInt("userid"));
			        			tu.setFlag(true);
			        			    owner.service.pendingMessages.add(tu);
									Application_ttd.getInstance().tuiMessages.add(tu);
			        			
			        			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss"); 
							Date  date  =  new  Date();
							String  time  =  formatter.format(date);
							int   recUserId = 0 ;
							// The style picks the conversation id. Styles 1, 2, 3 and 13 give
							// userId+1001, 5 gives userId+1002, 17 gives userId+1017, 12 uses the
							// payload id, and others read "useid". Example: userId 42 with style 5
							// gives 1044.
							if (data.getInt("style")==1||data.getInt("style")==2||data.getInt("style")==3||data.getInt("style")==13) {
		                     	// parseInt throws NumberFormatException, which is not caught here,
		                     	// if userId is not numeric text.
		                     	recUserId = Integer.parseInt(Application_ttd.getInstance()
											.userId+"")+1001;
							}else if (data.getInt("style")==5) {
							    	recUserId = Integer.parseInt(Application_ttd.getInstance()
											.userId+"")+1002;
							}else if (data.getInt("style")==12) {
							    	recUserId=data.getInt("id");
							}else if (data.getInt("style")==17) {
						    	recUserId = Integer.parseInt(Application_ttd.getInstance()
											.userId+"")+1017;
						   }else{
							recUserId = data.getInt("useid");
							}
							int senduserId=data.getInt("userid");
							
							synchronized (Application_ttd.getInstance()) {
							if (!IdListUtils.isAbsent(Application_ttd.getInstance().chatUserIds,recUserId+"")) {
								Application_ttd.getInstance().chatUserIds=recUserId+","+IdListUtils.removeId(Application_ttd.getInstance().chatUserIds,recUserId+"");
								}else{
								Application_ttd.getInstance().chatUserIds =recUserId+ "," + Application_ttd.getInstance().chatUserIds;
								}
						// The list is saved per user under userId + "IM". A write failure is only
						// logged.
						try {
							//将获取到的数据写入文件中
							FileStore.saveObject(AppConfig.sdcardYdsportDir,
									Application_ttd.getInstance().userId + "IM",
									Application_ttd.getInstance().chatUserIds);
							
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
							}
													
						// The conversation id becomes the sender, so the entry is listed under
						// that conversation. The payload userid becomes the receiver.
						IM im=new IM();
						im.setSenderUserId(recUserId);
						im.setReceiverUserId(senduserId);
						im.setTime(time);
						// Fixed names and logo keys apply per style. For any other style, name,
						// message and logo stay unset.
						if(data.getInt("style")==1||data.getInt("style")==2||data.getInt("style")==3||data.getInt("style")==13){
							im.setChatName("动    静");
							im.setMessage(data.getString("content"));
							im.setChatLogo("pengyouquan");
						}else if(data.getInt("style")==5){
							im.setChatName("新朋友");
							im.setMessage(data.getString("content"));
							im.setChatLogo("jiahaoyou");	
						}else if(data.getInt("style")==12){
							im.setChatName(data.getString("name"));
							im.setMessage(data.getString("content"));
							im.setChatLogo(data.getString("imageurl"));	
						}else if(data.getInt("style")==17){
							im.setChatName("注册运动员");
							im.setMessage(data.getString("content"));
							im.setChatLogo("zhuce");	
						}
						
						im.setChatUserId(recUserId);
						im.setChatMessageTyped(data.getInt("style"));
						im.setIsNew(1);
						Application_ttd.getInstance().getImDao()
						.saveMessage("",im);
				    	owner.service.sendBroadcast(new Intent("im"));//更新UI
				    	owner.service.sendBroadcast(new Intent("lixian"));
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
			        		  			// Receipt is acknowledged by echoing the hash on
			        		  			// "gotnotification". Without a hash, an empty object is
			        		  			// sent.
			        		  			JSONObject data1=new JSONObject();
									try {
										data1.put("hash", data.getString("hash"));
									} catch (JSONException e) {
										e.printStackTrace();
									}
									SocketManager.getInstance().emit("gotnotification",data1);
			              try {
							int style=data.getInt("style");
							String content=data.getString("content");
							data.getInt("userid");
							String time=data.getString("time");
							NotificationManager mManager;
			      Notification notification;
			      mManager = (NotificationManager) owner.service.getSystemService(Context.NOTIFICATION_SERVICE);
			      int icon = R.drawable.iconlogo;
			      CharSequence tickerText = "人人运动"+"("+content+")";
			      long when = System.currentTimeMillis();
			      notification = new Notification(icon, tickerText, when);
			      Context context = owner.service.getApplicationContext();
			      CharSequence contentTitle = "人人运动";
			      CharSequence contentText =content+"    "+time;
			      Intent notificationIntent = null;
			    // Tap target: styles 1, 2, 3 and 13 open CFMainActivity, style 5 opens
			    // MeMyAllMessageActivity, and the rest open MainActivity.
			    if(style==1||style==2||style==3||style==13){
			   notificationIntent = new Intent(owner.service.getApplicationContext(), CFMainActivity.class);
			    }else if(style==5){
			    	notificationIntent = new Intent(owner.service.getApplicationContext(), MeMyAllMessageActivity.class);	
						}else{
			    notificationIntent = new Intent(owner.service.getApplicationContext(), MainActivity.class);
						}
			    new Bundle();
			    PendingIntent contentIntent = PendingIntent.getActivity(owner.service, 0, notificationIntent,0);
			    notification.flags = Notification.FLAG_AUTO_CANCEL;
			    notification = new Notification.Builder(context).setSmallIcon(notification.icon).setTicker(notification.tickerText).setDefaults(notification.defaults)
				.setContentTitle(contentTitle).setContentText(contentText).setContentIntent(contentIntent).setAutoCancel(true).getNotification();
				    // Same throttle as the chat path: counts 1 to 6 notify and play a sound, then
				    // only multiples of 7.
				    if(throttleOpen){
					mManager.notify(1, notification);
					owner.service.playSystemSound();
				    }
			    
			    // Styles 1 to 3 raise cfCount by one and broadcast "pinglun" with the running
			    // total. Style 13 does not count.
			    if (style==1) {
					Intent mintent = new Intent("pinglun");
					Bundle mbundle = new Bundle();
					owner.service.app.cfCount=owner.service.app.cfCount+1;
					mbundle.putString("message","你有"+owner.service.app.cfCount+"条新信息");
					mintent.putExtras(mbundle);
					owner.service.sendBroadcast(mintent);
				}else if (style==2) {
					Intent mintent = new Intent("pinglun");
					Bundle mbundle = new Bundle();
					owner.service.app.cfCount=owner.service.app.cfCount+1;
					mbundle.putString("message","你有"+owner.service.app.cfCount+"条新信息");
					mintent.putExtras(mbundle);
					owner.service.sendBroadcast(mintent);
				}else if (style==3) {
					Intent mintent = new Intent("pinglun");
					Bundle mbundle = new Bundle();
					owner.service.app.cfCount=owner.service.app.cfCount+1;
					mbundle.putString("message","你有"+owner.service.app.cfCount+"条新信息");
					mintent.putExtras(mbundle);
					owner.service.sendBroadcast(mintent);
				}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			        }
			        // Sent for every event, including the "0" payload.
			        owner.service.sendBroadcast(new Intent("allMess"));
		
	}
}
