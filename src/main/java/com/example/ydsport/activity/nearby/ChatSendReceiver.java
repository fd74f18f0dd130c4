/*
 * Handles three broadcasts for NearbyTalk. One sends each image path chosen in CFSharedState as an
 * image message and then resets that shared selection. "lixian" reloads and re-sorts the
 * conversation with toId, and "notifition" cancels notification 1.
 */
package com.example.ydsport.activity.nearby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ydsport.activity.cf.CFSharedState;
import com.example.ydsport.utils.BitmapUtil;
import com.example.ydsport.utils.MessageTimeComparator;

import java.util.Collections;
import java.util.Comparator;

class ChatSendReceiver extends BroadcastReceiver {

		final NearbyTalk talk;

		ChatSendReceiver(NearbyTalk talk) {
			this.talk = talk;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.nearbytalk.sendimage.im")) {
				CFSharedState.selectedItems.clear();
				// A path that fails to load or send is only logged, so the remaining images are
				// still sent.
				for (int i = 0; i < CFSharedState.selectedImagePaths.size(); i++) {
					try {
						talk.sendImageMessage(BitmapUtil.loadBitmap(
								CFSharedState.selectedImagePaths.get(i)));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The shared lists and processedCount are reset after sending, so the next
				// selection starts empty.
				CFSharedState.selectedItems.clear();
				CFSharedState.selectedImagePaths.clear();
				CFSharedState.processedCount = 0;
			} else if (intent.getAction().equals("lixian")) {
				

				talk.messages.clear();
				talk.messages.addAll(talk.app.getImDao().getMessages(
						Integer.parseInt(talk.toId), 0));
				// Messages are sorted by MessageTimeComparator before the adapter is notified, and
				// the list then scrolls to its last row.
				Comparator cmp=new MessageTimeComparator(); 
		        Collections.sort(talk.messages,cmp); 
				talk.messageFromAdapter.notifyDataSetChanged();
				talk.messageList.setSelection(talk.messageFromAdapter.getCount());

				// 清除通知栏消息
			} else if (intent.getAction().equals("notifition")) {
				talk.notificationManager.cancel(1);

			}
		}
	}
