/*
 * Opens CFPersonAllActivity for the author of one comment. The comment is chosen by feed position
 * groupPosition and comment index, and its user id, name and face are passed as the extras "id",
 * "name" and "head".
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.ydsport.activity.cf.CFPersonAllActivity;

class CommentUserClickListener implements View.OnClickListener {
		final FriendCircleAdapter adapter;
		private final int groupPosition;
		private final int index;

		CommentUserClickListener(FriendCircleAdapter adapter, int groupPosition, int index) {
			this.adapter = adapter;
			this.groupPosition = groupPosition;
			this.index = index;
		}

		@Override
		public void onClick(View v) {

			// The data is read from adapter.dataList at click time, not at bind time, so the
			// positions must still match the list then.
			Intent intent = new Intent(adapter.context,
					CFPersonAllActivity.class);
			Bundle bundle = new Bundle();
			// The comment's user id is a string parsed here; a non-numeric value throws
			// NumberFormatException on click.
			bundle.putInt("id", Integer.parseInt(adapter.dataList
					.get(groupPosition).getCfSNSDataDto().getCfCommentDto()
					.get(index).getUserId()));
			bundle.putString("name", adapter.dataList.get(groupPosition)
					.getCfSNSDataDto().getCfCommentDto().get(index)
					.getUserName());
			bundle.putString("head", adapter.dataList.get(groupPosition)
					.getCfSNSDataDto().getCfCommentDto().get(index).getFace());
			intent.putExtras(bundle);
			adapter.context.startActivity(intent);
		}
	}
