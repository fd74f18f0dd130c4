/*
 * Broadcast receiver bound to one ActionNiMingDisAct that refreshes that screen's signup summary
 * when other screens broadcast changes. The action string is compared against four values in turn.
 * The ActionDisActivity action and "true" rebuild the project text, count the signed entries and
 * reload the action list. "pay" only reloads the list, and "dialog" asks the activity's
 * refreshHandler to handle message 1001. The count builds up in the shared appState.signedCount
 * and is reset to zero after each rebuild, so it must start at zero for the total to be right.
 */
package com.example.ydsport.activity.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ydsport.R;
import com.example.ydsport.utils.LogUtils;

class ActionDisReceiver extends BroadcastReceiver {
    final ActionNiMingDisAct activity;

    ActionDisReceiver(ActionNiMingDisAct owner) {
    	activity = owner;
	}

	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.example.ydsport.activity.call.ActionDisActivity")) {
				// A broadcast with no extras sets projectFlag to 1; one with extras leaves
				// projectFlag unchanged.
				if(intent.getExtras() == null){
				activity.projectFlag = 1;
			}
			LogUtils.printDebug("___________广播__________________________");
			activity.projectView.setText("");
			for (int i = 0; i < activity.actionDataList.size(); i++) {
				// Together the two tests accept any MPCId of zero or more, and a negative id is
				// neither counted nor listed. Example: ids 3, 0 and -1 give a signedCount of 2,
				// and the 0 entry is shown with the " (代报)" suffix.
				if (Integer.parseInt(activity.actionDataList.get(i).getMPCId()) > 0
						|| Integer.parseInt(activity.actionDataList.get(i).getMPCId()) == 0) {
					activity.appState.signedCount += 1;
					if (Integer.parseInt(activity.actionDataList.get(i).getMPCId()) == 0) {
						activity.projectView.append(activity.actionDataList.get(i).getName()+" (代报)"+'\n');
					}else{
						activity.projectView.append(activity.actionDataList.get(i).getName() + "  " + '\n');
					}

				
				}
			}
			// With nothing counted, the pay button is disabled and greyed and the amount reads
			// 0.0元.
			if (activity.appState.signedCount == 0) {
				activity.projectView.append("你还没有报名");
				activity.payButton.setEnabled(false);
				activity.payButton.setBackgroundResource(R.drawable.graybg);
				activity.moneyView.setText("0.0元");
			}
			activity.pronumView.setText("已报项目:  " + activity.appState.signedCount + "项");
			// Reset so that the next broadcast counts from zero, since signedCount lives on shared
			// app state.
			activity.appState.signedCount = 0;
			activity.adapter.notifyDataSetChanged();
			activity.loadActionList(activity.actionId);
		}
		if (intent.getAction().equals("pay")) {
			LogUtils.printDebug("___________广播__________________________");
			activity.loadActionList(activity.actionId);
		}
		if(intent.getAction().equals("dialog")){
			activity.refreshHandler.sendEmptyMessage(1001);
		}
		if (intent.getAction().equals("true")) {


			activity.projectView.setText("");
			for (int i = 0; i < activity.actionDataList.size(); i++) {
				if (Integer.parseInt(activity.actionDataList.get(i).getMPCId()) > 0 || Integer.parseInt(activity.actionDataList.get(i).getMPCId()) == 0) {
					activity.appState.signedCount += 1;
					if (Integer.parseInt(activity.actionDataList.get(i).getMPCId()) == 0) {
						activity.projectView.append(activity.actionDataList.get(i).getName()+" (代报)"+'\n');
					}else{
						activity.projectView.append(activity.actionDataList.get(i).getName() + "  " + '\n');
					}


				}
			}
			if (activity.appState.signedCount == 0) {
				activity.projectView.append("你还没有报名");
				activity.payButton.setEnabled(false);
				activity.payButton.setBackgroundResource(R.drawable.graybg);
				activity.moneyView.setText("0.0元");
			}
			activity.pronumView.setText("已报项目:  " + activity.appState.signedCount + "项");
			activity.appState.signedCount = 0;
			activity.adapter.notifyDataSetChanged();
			activity.loadActionList(activity.actionId);
			
		}
	}
}
