/*
 * Reacts to a choice in the action popup. Item 0 toggles praise for the feed entry at position: it
 * builds a sportresult.ashx request with m=5, the entry's id and an IsPraise value, and passes it
 * to the adapter's requestPrise. Any other item broadcasts the CFMainActivity.window action with
 * the entry's ID, its position, the recorded y coordinate and the isMain flag.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;

import com.example.ydsport.bean.ActionDataDto2;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.view.PopupItemCallback;

class PopupItemListener implements PopupItemCallback {

	/**
	 * Despite its name this field is the PopupShowListener; the list adapter is reached through
	 * adapter.adapter.
	 */
	final PopupShowListener adapter;
	private final int praiseFlag;
	private final int position;

	PopupItemListener(PopupShowListener adapter, int praiseFlag, int position) {
		this.adapter = adapter;
		this.praiseFlag = praiseFlag;
		this.position = position;
	}

	@Override
	public void onItemSelected(ActionDataDto2 popupItem, int itemPosition) {
		switch (itemPosition) {
		case 0:
			String praiseStatus;
			// praiseFlag is fixed when the listener is created, e.g. 0 sends IsPraise=1 and 1
			// sends IsPraise=0, both with praiseFlag passed on unchanged.
			if (praiseFlag == 0) {
				praiseStatus = "IsPraise=1"; // 表示是点赞

				System.out.println("============FL=0=============" + praiseFlag);
				// 网络请求
				String url = AppConfig.baseUrl
						+ "/SportResult/sportresult.ashx?&m=5&Id="
						+ adapter.adapter.dataList.get(position).getId()
						+ "&" + praiseStatus;
				// 点赞提交运动项目
				adapter.adapter.requestPrise(url, position, praiseFlag);
			} else {

				System.out.println("============FL=1=============" + praiseFlag);
				praiseStatus = "IsPraise=0"; // 表示取消点赞

				// 网络请求
				String url = AppConfig.baseUrl
						+ "/SportResult/sportresult.ashx?&m=5&Id="
						+ adapter.adapter.dataList.get(position).getId()
						+ "&" + praiseStatus;
				// 点赞提交运动项目
				adapter.adapter.requestPrise(url, position, praiseFlag);
			}
			break;
		default:
			Intent intent = new Intent(
					"com.example.ydsport.activity.cf.CFMainActivity.window");
			Bundle b_s = new Bundle();
			b_s.putString("ID", adapter.adapter.dataList.get(position).getId());
			b_s.putInt("pos", position);
			// itemCount holds the anchor's y screen coordinate, which PopupShowListener stored
			// when this popup was opened.
			b_s.putInt("y", adapter.adapter.itemCount);
			b_s.putBoolean("isMain", adapter.adapter.isMain);

			intent.putExtras(b_s);
			adapter.adapter.context.sendBroadcast(intent);
			break;
		}
	}

}
