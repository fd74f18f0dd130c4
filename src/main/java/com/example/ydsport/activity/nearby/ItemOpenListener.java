/*
 * Opens NearbyDetailAct for a tapped row and passes that row's NbLstMsgDto in the extras under
 * myData.
 */
package com.example.ydsport.activity.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ItemOpenListener implements AdapterView.OnItemClickListener {
	final NearByMyFriend friend;

	ItemOpenListener(NearByMyFriend af) {
		friend = af;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(friend, NearbyDetailAct.class);
		Bundle bundle = new Bundle();
		// ListView positions include header views, so with one header a tap at position 1 maps to
		// index 0. The item must be Serializable or the cast throws.
		bundle.putSerializable("myData", ((Serializable) friend.listNbLstMsgDto.get(position - friend.listView.getHeaderViewsCount())));
		intent.putExtras(bundle);
		friend.startActivity(intent);
	}
}
