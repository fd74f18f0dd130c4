/*
 * Opens the matching screen when a row in Neartalk's chat list is tapped, then clears that chat's
 * unread count and broadcasts refreshes. The tapped position is shifted by the list's header count
 * to index into messages. The sender id of that entry is compared with the current user id plus
 * one of three fixed offsets, and each match takes its own branch. Any other sender opens a
 * NearbyTalk conversation. The "im" broadcast is handled by RefreshReceiver, which rebuilds the
 * list from storage.
 */
package com.example.ydsport.activity.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.activity.me.MeMyAllMessageActivity;
import com.example.ydsport.utils.Application_ttd;

class ChatItemClickListener implements AdapterView.OnItemClickListener {

	final Neartalk mNeartalk;

	ChatItemClickListener(Neartalk mNeartalk) {
		this.mNeartalk = mNeartalk;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Tapped positions count header views, so the message index is position minus
		// getHeaderViewsCount: with one header, tapping position 3 reads messages.get(2). userId
		// is parsed on every comparison, so a non-numeric id throws NumberFormatException.
		if (mNeartalk.messages.get(position
				- mNeartalk.listView
						.getHeaderViewsCount()).getSenderUserId() == Integer
				.parseInt(Application_ttd.getInstance().userId) + 1001) {
			mNeartalk.messages.get(
					position
							- mNeartalk.listView
									.getHeaderViewsCount())
					.setIsNew(0);
			// This branch and the next differ only in the "key" extra (1 here, 2 there) and in
			// whether noticeFlag is reset to 0.
			Intent intent = new Intent(
					mNeartalk,
					MeMyAllMessageActivity.class);

			Bundle bundle = new Bundle();
			bundle.putInt("key", 1);
			intent.putExtras(bundle);
			mNeartalk.startActivity(intent);
			mNeartalk.messageDao.clearUnread(mNeartalk.messages
					.get(position
							- mNeartalk.listView
									.getHeaderViewsCount())
					.getChatUserId());
			mNeartalk.sendBroadcast(new Intent("im"));
			mNeartalk.sendBroadcast(new Intent("notifition"));
			mNeartalk.sendBroadcast(new Intent("allMess"));
			Application_ttd.getInstance().noticeFlag = 0;
		} else if (mNeartalk.messages.get(
				position
						- mNeartalk.listView
								.getHeaderViewsCount())
				.getSenderUserId()==Integer
				.parseInt(Application_ttd.getInstance().userId) + 1002) {
			mNeartalk.messages.get(
					position
							- mNeartalk.listView
									.getHeaderViewsCount())
					.setIsNew(0);
			Intent intent = new Intent(
					mNeartalk,
					MeMyAllMessageActivity.class);

			Bundle bundle = new Bundle();
			bundle.putInt("key", 2);
			intent.putExtras(bundle);
			mNeartalk.startActivity(intent);
			mNeartalk.messageDao.clearUnread(mNeartalk.messages
					.get(position
							- mNeartalk.listView
									.getHeaderViewsCount())
					.getChatUserId());
			mNeartalk.sendBroadcast(new Intent("im"));
			mNeartalk.sendBroadcast(new Intent("notifition"));
			mNeartalk.sendBroadcast(new Intent("allMess"));
		} else if (mNeartalk.messages.get(
				position
						- mNeartalk.listView
								.getHeaderViewsCount())
				.getSenderUserId()==Integer
				.parseInt(Application_ttd.getInstance().userId) + 1017) {
			mNeartalk.messages.get(
					position
							- mNeartalk.listView
									.getHeaderViewsCount())
					.setIsNew(0);
			// This branch shows a dialog on Neartalk instead of starting an activity.
			mNeartalk.showSyncDialog();

			mNeartalk.messageDao.clearUnread(mNeartalk.messages
					.get(position
							- mNeartalk.listView
									.getHeaderViewsCount())
					.getChatUserId());
			mNeartalk.sendBroadcast(new Intent("im"));
			mNeartalk.sendBroadcast(new Intent("notifition"));
			mNeartalk.sendBroadcast(new Intent("allMess"));
			Application_ttd.getInstance().noticeFlag = 0;
		} else {
			// Any other sender opens a one-to-one NearbyTalk with the chat name, partner id and
			// logo passed as string extras.
			Intent intent = new Intent(
					mNeartalk,
					NearbyTalk.class);

			Bundle bundle = new Bundle();
			mNeartalk.messageDao.clearUnread(mNeartalk.messages
					.get(position
							- mNeartalk.listView
									.getHeaderViewsCount())
					.getChatUserId());
			mNeartalk.sendBroadcast(new Intent("im"));
			bundle.putString(
					"name",
					mNeartalk.messages.get(
							position
									- mNeartalk.listView
											.getHeaderViewsCount())
							.getChatName());
			// The partner is whichever side is not the current user. For userId "7" and a message
			// with receiver 7 and sender 12, "id" becomes "12"; for any other receiver, "id" is
			// the receiver's id.
			if ((mNeartalk.messages
					.get(position
							- mNeartalk.listView
									.getHeaderViewsCount())
					.getReceiverUserId()
					+ "").equals(Application_ttd
					.getInstance().userId)) {
				bundle.putString(
						"id",
						mNeartalk.messages.get(
								position
										- mNeartalk.listView
												.getHeaderViewsCount())
								.getSenderUserId()
								+ "");
			} else {
				bundle.putString(
						"id",
						mNeartalk.messages.get(
								position
										- mNeartalk.listView
												.getHeaderViewsCount())
								.getReceiverUserId()
								+ "");
			}
			// If getChatLogo returns null, the concatenation stores the text "null" as the extra.
			bundle.putString(
					"logo",
					mNeartalk.messages.get(
							position
									- mNeartalk.listView
											.getHeaderViewsCount())
							.getChatLogo()
							+ "");
			intent.putExtras(bundle);
			mNeartalk.sendBroadcast(new Intent("notifition"));
			mNeartalk.startActivity(intent);
			mNeartalk.sendBroadcast(new Intent("allMess"));
		}
	
	}
}
