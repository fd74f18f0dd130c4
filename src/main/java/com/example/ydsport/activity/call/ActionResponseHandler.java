/*
 * Handles the server reply that follows a tap on an item in ActionActivity's pull-to-refresh list,
 * then opens the matching signup screen. It first dismisses the loading dialog and re-enables item
 * clicks, so both happen even for a null or malformed reply. RtCode and Msg are copied into the
 * activity and the shared app object. The selected item's TypeId picks matchType, and the item
 * itself is passed on as a Serializable extra. A JSON error shows an alert instead of navigating.
 */
package com.example.ydsport.activity.call;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DialogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class ActionResponseHandler extends Handler {
    final ActionActivity activity;

    ActionResponseHandler(ActionActivity owner) {
    	activity = owner;
	}

	public void handleMessage(Message msg) {
            activity.loadingHelper.dismissDialog();
            String c = (String)msg.obj;
			activity.itemClickEnabled = true;
            try{
            	if(c!=null){
            		JSONObject jsonObject = new JSONObject(c);
   		     		activity.dataPathM  = jsonObject.getString("RtCode");
   		     		activity.dataPathN  = jsonObject.getString("Msg");
					activity.app.rtCode = activity.dataPathM;
					activity.app.rtMsg = activity.dataPathN;
					// RtCode>0 是本人的运动员 id：报名名额与报名时的队员 id 都取它
					activity.app.enrollCount = activity.app.remainCount = activity.app.playerIds = activity.dataPathM;
					activity.app.userIds = activity.app.userId;
					// selectedPosition includes the list's header rows, so the header count is
					// subtracted to index actionList. TypeId 1 gives matchType 1, TypeId 0 gives
					// 0, and any other value gives -1.
					if(Integer.parseInt(activity.actionList.get(activity.selectedPosition - activity.pullListView.getHeaderViewsCount()).getTypeId()) == 1){
						Application_ttd.getInstance().matchType = 1;
					}else if(Integer.parseInt(activity.actionList.get(activity.selectedPosition - activity.pullListView.getHeaderViewsCount()).getTypeId()) == 0){
						Application_ttd.getInstance().matchType = 0;
					}else{
						Application_ttd.getInstance().matchType = -1;
					}

					Application_ttd.getInstance().signupMode = Application_ttd.getInstance().matchType;
					// Only matchType 0 opens ActionNiMingDisAct; both 1 and -1 open
					// ActionDisActivity.
					Intent i_list = new Intent(activity, Application_ttd.getInstance().matchType == 0 ? ActionNiMingDisAct.class : ActionDisActivity.class);
					Bundle bd= new Bundle();
					bd.putSerializable("ActionDataDto",activity.actionList.get(activity.selectedPosition - activity.pullListView.getHeaderViewsCount()));
    		        bd.putString("flag", "");
    		        i_list.putExtras(bd);
					activity.startActivity(i_list);
        
            	}

  
      		} catch (JSONException e) {
              e.printStackTrace();
              DialogUtil.showAlert(activity,activity.getResources().getString(R.string.connectwarn),activity.getResources().getString(R.string.allright),new ChooseFriendCancelListener(this));
      		}
	}
}
