/*
 * Click handler for one ActionDisAdapter row; once the app's rtCode parses to a positive number,
 * it picks an action from the row's MPCId and TypeId. It reads and writes adapter state shared
 * with the load tasks. needsRefresh must be true for a request to start and is cleared before the
 * request begins. pendingUrl carries the URL that ActionLoadTask sends.
 */
package com.example.ydsport.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.ydsport.activity.call.ActionChoseTeamActivity;
import com.example.ydsport.bean.ActionDataDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;

class ActionClickListener implements View.OnClickListener {

	final ActionDisAdapter adapter;
	private final int position;

	ActionClickListener(ActionDisAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		System.out.println("================="+"diisssss"+"====================" + position);
		
		// Nothing happens unless signFlag parses to a positive number. Empty text is skipped;
		// other text that is not numeric throws NumberFormatException.
		if(!TextUtils.isEmpty(adapter.app.rtCode) && Integer.parseInt(adapter.app.rtCode)>0)
		{
			// The two tests together mean MPCId is negative: "-1" enters this branch, while "0" or
			// "7" goes to the m=17 request below. Text that is not an integer throws
			// NumberFormatException.
			if((Integer.parseInt(((ActionDataDto) adapter.actions.get(position)).getMPCId()) <=0)&&(Integer.parseInt(((ActionDataDto) adapter.actions.get(position)).getMPCId())!=0))
			{
				// Type ids 3, 4 and 5 go to the m=27 request for adapter.tag, and 6, 7 and 8 open
				// ActionChoseTeamActivity. Only 1 and 2 start a sign task; any other id does
				// nothing.
				if((!((ActionDataDto) adapter.actions.get(position)).getTypeId().equals("3"))
						&&(!((ActionDataDto) adapter.actions.get(position)).getTypeId().equals("4"))&&(!((ActionDataDto) adapter.actions.get(position)).getTypeId().equals("5")))
				{
					if((!((ActionDataDto) adapter.actions.get(position)).getTypeId().equals("6"))
							&&(!((ActionDataDto) adapter.actions.get(position)).getTypeId().equals("7"))&&(!((ActionDataDto) adapter.actions.get(position)).getTypeId().equals("8")))
					{
						if(((((ActionDataDto) adapter.actions.get(position)).getTypeId().equals("1"))||(((ActionDataDto) adapter.actions.get(position)).getTypeId().equals("2")))
								&& adapter.needsRefresh) {
							adapter.needsRefresh = false;
							System.out.println("-----------------------------------------"+"dianji"+"-------------");
							new Thread(new ActionSignTask(this, position)).start();
						}
					}
					else
					{
						// The row's name, description and Id travel as extras, and its player
						// limits are copied onto the Application_ttd singleton.
						Intent intent = new Intent(adapter.context,ActionChoseTeamActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("name", ((ActionDataDto) adapter.actions.get(position)).getName());
						bundle.putString("description", ((ActionDataDto) adapter.actions.get(position)).getDescription());
						bundle.putString("ID", ((ActionDataDto) adapter.actions.get(position)).getId());
						intent.putExtras(bundle);
						adapter.context.startActivity(intent);
						Application_ttd.getInstance().playerMaxCount=((ActionDataDto) adapter.actions.get(position)).getPlayerMaxCount();
						Application_ttd.getInstance().playerMinCount=((ActionDataDto) adapter.actions.get(position)).getPlayerMinCount();
					}
				}
				else if(adapter.needsRefresh){
					System.out.println("-------------------"+"jiushidian"+"-------------");
					adapter.needsRefresh = false;
					String url = AppConfig.baseUrl + "/match/Match.ashx?m=27" +
							"&match_id="+adapter.tag;
					adapter.startUrlLoad(url, position);

				}

			}
			else
			{
				// Assigned before startLoad because ActionLoadTask requests whatever pendingUrl
				// holds; a progress dialog with empty text is shown first.
				adapter.pendingUrl = AppConfig.baseUrl + "/match/Match.ashx?" +
						"&m=17" +
						"&id=" + ((ActionDataDto) adapter.actions.get(position)).getMPCId();
				adapter.helper.showDialog("");
				adapter.startLoad(position);
			}
		}
	}

}
