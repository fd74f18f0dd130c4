/*
 * On a click, opens TrainDetailAct through the adapter's context, passing the Id of the trainList
 * item at the stored position as the "Id" extra.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ydsport.activity.train.TrainDetailAct;

class TrainItemClickListener implements android.view.View.OnClickListener {
	private final int position;
	final TrainAdapter adapter;

	TrainItemClickListener(	TrainAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View view) {
		
		Intent intent = new Intent(this.adapter.context, TrainDetailAct.class);
		// The item is looked up at click time, so the position must still be valid in trainList
		// when the click happens.
		intent.putExtra("Id", this.adapter.trainList.get(this.position).getId());
		this.adapter.context.startActivity(intent);
	}
}
