/*
 * Broadcast receiver for the sign-up page, dispatching on the intent action. The page-refresh and
 * "true" actions both rebuild the signed-project text. They count entries with MPCId >= 0 in the
 * shared appState.signedCount, show the count, reset the counter and reload the list. The
 * page-refresh action also sets pageIndex to 1 when there are no extras, and shows the loading
 * dialog. "pay" and register-success only reload; "dialog" forwards code 1001 to refreshHandler.
 */
package com.example.ydsport.activity.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ydsport.R;
import com.example.ydsport.utils.LogUtils;

/**
 * 报名页广播接收器：按广播刷新已报项目、金额与列表
 */
class RefreshReceiver extends BroadcastReceiver {
    final ActionDisActivity activity;

    RefreshReceiver(ActionDisActivity activity) { this.activity = activity; }

	@Override
	public void onReceive(Context context, Intent intent) {

		// With no extras, pageIndex becomes 1, so the next price response in DetailPriceHandler
		// opens the project detail page.
		if (intent.getAction().equals("com.example.ydsport.activity.call.ActionDisActivity")) {
			System.out.println("-------niming guangbo ----");
			if(intent.getExtras()==null){
				activity.pageIndex=1;
				System.out.println("-----nimimg k------------"+activity.pageIndex);
			}
			LogUtils.printDebug("___________广播__________________________");
			activity.projectView.setText("");
			// An entry counts when MPCId parses to 0 or more; 0 gets the proxy-registration suffix
			// and negative ids are skipped. For example, ids "5", "0" and "-1" give a count of 2.
			// A non-numeric id throws NumberFormatException.
			for (int i = 0; i < activity.actionDataList.size(); i++) {
				
				if (Integer.parseInt(activity.actionDataList.get(i).getMPCId()) > 0
						|| Integer.parseInt(activity.actionDataList.get(i).getMPCId()) == 0) {
					// appState.signedCount serves as a running counter here; it must be 0 on
					// entry, which the reset after display keeps true.
					activity.appState.signedCount++;
					if(Integer.parseInt(activity.actionDataList.get(i).getMPCId()) == 0){
						activity.projectView.append(activity.actionDataList.get(i).getName()
								+ " (代报)" + '\n');
					}else{
						activity.projectView.append(activity.actionDataList.get(i).getName()
								+ "  " + '\n');
					}
					
				}
			}
			
			//	未报名任何项目
			if(activity.appState.signedCount==0){
				activity.projectView.append("你还没有报名");
				activity.payButton.setEnabled(false);
				activity.payButton.setBackgroundResource(R.drawable.graybg);
				activity.moneyView.setText("0.0元");
			}

			activity.pronumView.setText("已报项目:  " + activity.appState.signedCount+"项" );
		
			// The reset keeps the next broadcast's count from adding to this one.
			activity.appState.signedCount = 0;
			activity.loadingDialog.showDialog("");
			activity.adapter.notifyDataSetChanged();
			activity.loadActionList(activity.actionId);
		}
		//	支付完成后发送的广播
		if (intent.getAction().equals("pay")) {
			LogUtils.printDebug("___________广播__________________________");
	
			activity.loadActionList(activity.actionId);
		}
		if (intent.getAction().equals("dialog")) {
			// 1001 is the message code refreshHandler receives for this action.
			activity.refreshHandler.sendEmptyMessage(1001);
		}
		
		// Same rebuild as the page-refresh action, but pageIndex is left as is and no loading
		// dialog is shown.
		if (intent.getAction().equals("true")) {
			activity.projectView.setText("");
			for (int i = 0; i < activity.actionDataList.size(); i++) {
				
				if (Integer.parseInt(activity.actionDataList.get(i).getMPCId()) > 0
						|| Integer.parseInt(activity.actionDataList.get(i).getMPCId()) == 0) {
					activity.appState.signedCount++;
					if(Integer.parseInt(activity.actionDataList.get(i).getMPCId()) == 0){
						activity.projectView.append(activity.actionDataList.get(i).getName()
								+ " (代报)" + '\n');
					}else{
						activity.projectView.append(activity.actionDataList.get(i).getName()
								+ "  " + '\n');
					}
					
				}
			}

			//	未报名任何项目
			if(activity.appState.signedCount==0){
				activity.projectView.append("你还没有报名");
				activity.payButton.setEnabled(false);
				activity.payButton.setBackgroundResource(R.drawable.graybg);
				activity.moneyView.setText("0.0元");
				
			}

			activity.pronumView.setText("已报项目:  " + activity.appState.signedCount+"项" );
			activity.appState.signedCount = 0;
            activity.adapter.notifyDataSetChanged();
			activity.loadActionList(activity.actionId);
		}
		
		//	报名成功广播
		if (intent.getAction().equals("com.example.ydsport.call.register.other.success")) {
			activity.loadActionList(activity.actionId);

		}
	}
}
