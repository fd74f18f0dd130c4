/*
 * Runs when the user confirms deleting a chat row. It finds the chat partner's id and removes that
 * id from the per-user chat list, both in the file and in Application_ttd. It then clears the
 * chat's unread count and broadcasts refreshes. The on-screen list is not edited here; it is
 * rebuilt when RefreshReceiver handles the "im" broadcast.
 */
package com.example.ydsport.activity.nearby;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.IdListUtils;
import com.example.ydsport.utils.FileStore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;

/**
 * 删除确认
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

		final ChatItemLongClickListener listener;

		/**
		 * 待删除对象在集合中的下标
		 */
		private final int position;

		DeleteConfirmListener(ChatItemLongClickListener listener, int position) {
			super();
			this.listener = listener;
			this.position = position;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The partner is the message's receiver, unless the receiver is the current user, in
			// which case it is the sender.
			String targetUserId = listener.mNeartalk.messages
					.get(position
							- listener.mNeartalk.listView.getHeaderViewsCount())
					.getReceiverUserId() + "";
			if (targetUserId.equals(Application_ttd
					.getInstance().userId)) {
				targetUserId = listener.mNeartalk.messages.get(
						position
								- listener.mNeartalk.listView
										.getHeaderViewsCount())
						.getSenderUserId()
						+ "";
			}
			// Each read failure is only logged and leaves jsonImCont as "", so removeId still runs
			// and the save below writes its result back.
			String jsonImCont = "";
			try {
				jsonImCont = (String) FileStore.readObject(
						AppConfig.sdcardYdsportDir,
						Application_ttd.getInstance().userId
								+ "IM");
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			jsonImCont = IdListUtils.removeId(jsonImCont,
					targetUserId);
			// The in-memory copy is updated before the save, so it holds the new list even if
			// writing the file fails.
			Application_ttd.getInstance().chatUserIds = jsonImCont;
			try {
				FileStore.saveObject(
						AppConfig.sdcardYdsportDir,
						Application_ttd.getInstance().userId
								+ "IM",
						Application_ttd.getInstance().chatUserIds);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			listener.mNeartalk.messageDao.clearUnread(listener.mNeartalk.messages
					.get(position
							- listener.mNeartalk.listView.getHeaderViewsCount())
					.getChatUserId());
			listener.mNeartalk.sendBroadcast(new Intent("im"));
			listener.mNeartalk.sendBroadcast(new Intent("notifition"));
			listener.mNeartalk.sendBroadcast(new Intent("allMess"));
		}

	}
