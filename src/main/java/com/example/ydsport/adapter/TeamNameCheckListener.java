/*
 * Turns a check box change into a broadcast. Checking sends action "add" and unchecking sends
 * "deletethis", each with the entry's "Id" and "name" taken from the adapter's list at the
 * position fixed at construction. TeamNameAdapter subclasses it to update its selected ids before
 * calling through.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.example.ydsport.bean.ActionTeamNameDto;

class TeamNameCheckListener implements CompoundButton.OnCheckedChangeListener {

	final TeamNameAdapter adapter;
	private final int position;

	TeamNameCheckListener(TeamNameAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean flag) {
		if (flag) {//选中
			Intent intent = new Intent("add");
			 Bundle bundle=new Bundle();
				 // Id and name are read at change time, so the list must still have an entry at
				 // this position.
				 bundle.putInt("Id", ((ActionTeamNameDto) adapter.names.get(position))
							.getId());
				 bundle.putString("name", ((ActionTeamNameDto) adapter.names.get(position))
							.getName());
			
			 intent.putExtras(bundle);
			adapter.context.sendBroadcast(intent);
		} else {
			Intent intent = new Intent("deletethis");
			 Bundle bundle=new Bundle();
				 bundle.putInt("Id", ((ActionTeamNameDto) adapter.names.get(position)).getId());
				 bundle.putString("name", ((ActionTeamNameDto) adapter.names.get(position)).getName());
			
			 intent.putExtras(bundle);
			 adapter.context.sendBroadcast(intent);
			 System.out.println("---------------quxiaolelelelelelel---------------");
		}
	}
}
