/*
 * Click handler for an album header image. It shows the tapped video's id in a toast, then opens
 * LiveDetilActivity with that id as the int extra "id".
 */
package com.example.ydsport.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

class LiveAblumItemClickListener implements View.OnClickListener {
	LiveAblumItemClickListener (LiveAblumHandler handler, int position) {
		owner = handler;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		Toast.makeText(owner.activity, (new StringBuilder()).append(owner.activity.sections.get(0).getListLiveVideoDto().get(position).getId()).toString(), Toast.LENGTH_LONG).show();
		Intent intent = new Intent(owner.activity, LiveDetilActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("id", owner.activity.sections.get(0).getListLiveVideoDto().get(position).getId());
		intent.putExtras(bundle);
		owner.activity.startActivity(intent);
	}

	final LiveAblumHandler owner;
	/**
	 * Index into section 0's video list, fixed when the page was built; the video itself is looked
	 * up through owner.activity at click time.
	 */
	private final int position;
}
