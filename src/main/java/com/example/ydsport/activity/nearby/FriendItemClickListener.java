/*
 * Opens a chat screen for the tapped row of NearByMyFriend's phone friend list: it looks up the
 * row's NbLstMsgDto, stores its avatar URL in the application singleton and starts NearbyTalk with
 * the name, id and avatar as extras.
 */
package com.example.ydsport.activity.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.bean.NbLstMsgDto;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.LogUtils;

class FriendItemClickListener implements AdapterView.OnItemClickListener {
	final NearByMyFriend friendActivity;

	FriendItemClickListener(NearByMyFriend friendActivity) {
		this.friendActivity = friendActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions count the list's header views, so the header count is subtracted to index
		// phoneFriendList; with one header, a tap at position 3 reads entry 2. The avatar URL also
		// goes into chatUserLogo for the chat screen.
		Application_ttd.getInstance().chatUserLogo =((NbLstMsgDto)this.friendActivity.phoneFriendList.get(position-this.friendActivity.phoneListView.getHeaderViewsCount())).getHeaderUrl();
		Intent intent1 = new Intent(this.friendActivity, NearbyTalk.class);
		Bundle bundle1 = new Bundle();
		bundle1.putString("name", ((NbLstMsgDto)this.friendActivity.phoneFriendList.get(position-this.friendActivity.phoneListView.getHeaderViewsCount())).getName());
		bundle1.putString("id", ((NbLstMsgDto)this.friendActivity.phoneFriendList.get(position-this.friendActivity.phoneListView.getHeaderViewsCount())).getId() + "");
		LogUtils.printDebug("---nbLstMsgDto.getHeaderUrl()----------"+((NbLstMsgDto)this.friendActivity.phoneFriendList.get(position-this.friendActivity.phoneListView.getHeaderViewsCount())).getHeaderUrl());
		bundle1.putString("logo", ((NbLstMsgDto)this.friendActivity.phoneFriendList.get(position-this.friendActivity.phoneListView.getHeaderViewsCount())).getHeaderUrl());
		intent1.putExtras(bundle1);
		this.friendActivity.startActivity(intent1);
	}
}
