/*
 * Keeps Neartalk's screen in step with two broadcasts: "im" rebuilds the chat list from storage,
 * and "cf_friend" reloads a saved count object to show or hide a badge.
 */
package com.example.ydsport.activity.nearby;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.ydsport.bean.CFflagCount;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.FileStore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;

class RefreshReceiver extends BroadcastReceiver {

		final Neartalk mNeartalk;

		RefreshReceiver(Neartalk mNeartalk) {
			this.mNeartalk = mNeartalk;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("im")) {
				// Both messages and messageIds are emptied before loadMessagesFromPrefs refills
				// them.
				mNeartalk.messages.clear();

				mNeartalk.messageIds.clear();

				mNeartalk.loadMessagesFromPrefs();
				mNeartalk.chatAdapter.notifyDataSetChanged();

			} else if (intent.getAction().equals("cf_friend")) {

				try {
					// Read failures are only logged and leave flagCount and the badge unchanged.
					mNeartalk.flagCount = (CFflagCount) FileStore.readObject(
							AppConfig.sdcardYdsportDir, "Count");
					// A null object leaves the badge as it was. A count of 0 hides it, and any
					// other count, such as 3, is shown as the text "3".
					if (mNeartalk.flagCount != null) {

						mNeartalk.flagIndex = mNeartalk.flagCount.getCfCount();
						if (mNeartalk.flagIndex != 0) {
							mNeartalk.pointsView.setVisibility(View.VISIBLE);
							mNeartalk.pointsView.setText(mNeartalk.flagCount.getCfCount() + "");

						} else {
							mNeartalk.pointsView.setVisibility(View.GONE);
						}
					}
				} catch (StreamCorruptedException e) {
					e.printStackTrace();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
