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
import com.example.ydsport.bean.CFflagCount;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.FileStore;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a discovery notification. Every non-"0" payload posts a notice, and the per-style
 * counters are saved to the "Count" file.
 */
class CfNotificationTask implements Runnable {
	final CfNotificationListener owner;
	private final Object[] args;

	CfNotificationTask(CfNotificationListener owner,Object[] args) {
		this.owner = owner;
		this.args = args;
	}

	@Override
	public void run() {
		        System.out.println("----notification----content--------------"+ args[0].toString());
		        // A "0" payload skips straight to the final allfaxian broadcast.
		        if(!args[0].toString().equals("0"))
		        {
			        JSONObject data = (JSONObject) args[0];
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
				    // Unlike ImNotificationTask, style 13 opens MainActivity here.
				    if(style==1||style==2||style==3){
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
				 // There is no throttle here. Every payload notifies, plays a sound and replaces
				 // notice id 1.
				 mManager.notify(1, notification);
				owner.service.playSystemSound();
				        
                // Each style raises one app counter, copies it into flagCount and saves the whole
                // CFflagCount to "Count". The file therefore always holds all the counters.
                synchronized (owner.service) {
                if (style==1) {
					Intent mintent = new Intent("pinglun");
					Bundle mbundle = new Bundle();
					owner.service.app.cfCount=owner.service.app.cfCount+1;
					mbundle.putString("message","你有"+owner.service.app.cfCount+"条新信息");
					mintent.putExtras(mbundle);
					owner.service.sendBroadcast(mintent);
					System.out.println("----------app.CfCount---------"+owner.service.app.cfCount);
					// flagCount is created on first use. The same object then collects every
					// counter.
					if (owner.service.flagCount==null) {
						owner.service.flagCount=new CFflagCount();
					}
					owner.service.flagCount.setCfCount(owner.service.app.cfCount);
					// An IOException here reaches the outer catch, so the cf_friend broadcast is
					// skipped.
					FileStore.saveObject(AppConfig.sdcardYdsportDir,
							"Count",
							owner.service.flagCount);
					owner.service.sendBroadcast(new Intent("cf_friend"));//更新UI

				}else if (style==2) {
					Intent mintent = new Intent("pinglun");
					Bundle mbundle = new Bundle();
					owner.service.app.cfCount=owner.service.app.cfCount+1;
					mbundle.putString("message","你有"+owner.service.app.cfCount+"条新信息");
					mintent.putExtras(mbundle);
					owner.service.sendBroadcast(mintent);
					if (owner.service.flagCount==null) {
						owner.service.flagCount=new CFflagCount();
					}
					owner.service.flagCount.setCfCount(owner.service.app.cfCount);
					try {
						FileStore.saveObject(AppConfig.sdcardYdsportDir,
								"Count",
								owner.service.flagCount);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					owner.service.sendBroadcast(new Intent("cf_friend"));//更新UI
				}else if (style==4) {
					owner.service.app.voteCount=owner.service.app.voteCount+1;
					
					if (owner.service.flagCount==null) {
						owner.service.flagCount=new CFflagCount();
					}
					owner.service.flagCount.setTouCount(owner.service.app.voteCount);
					try {
						FileStore.saveObject(AppConfig.sdcardYdsportDir,
								"Count",
								owner.service.flagCount);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					owner.service.sendBroadcast(new Intent("cf_toupiao"));//更新UI
				}else if (style==10) {
					
					owner.service.app.inviteCount=owner.service.app.inviteCount+1;
					if (owner.service.flagCount==null) {
						owner.service.flagCount=new CFflagCount();
					}
					owner.service.flagCount.setYaoCount(owner.service.app.inviteCount);
					try {
						FileStore.saveObject(AppConfig.sdcardYdsportDir,
								"Count",
								owner.service.flagCount);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					owner.service.sendBroadcast(new Intent("cf_yao"));//更新UI
				}else if(style==5){
				
				owner.service.app.messageCount=owner.service.app.messageCount+1;
				if (owner.service.flagCount==null) {
					owner.service.flagCount=new CFflagCount();
				}
				owner.service.flagCount.setXiaoxi(owner.service.app.messageCount);
				// Here too a save failure reaches the outer catch and skips both broadcasts.
				FileStore.saveObject(AppConfig.sdcardYdsportDir,
						"Count",
						owner.service.flagCount);
				owner.service.sendBroadcast(new Intent("xiaoxi"));//更新UI 信息
				owner.service.sendBroadcast(new Intent("allMessage"));//更新UI
						}
                }
				
			    
				} catch (JSONException e1) {
					e1.printStackTrace();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
		        }
			        // Sent for every event, including the "0" payload.
			        owner.service.sendBroadcast(new Intent("allfaxian"));//更新UI 发现
		
	}
}
