/*
 * Share button of the dialog ActionDisHandler opens on 1001. It builds the match page address from
 * the match id and closes the dialog. It then shares a titled entry with the match name and logo,
 * passing the activity's backLayout to the share helper.
 */
package com.example.ydsport.activity.call;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;
import com.example.ydsport.wxapi.WeChatShareHelper;

class ShareMatchClickListener implements View.OnClickListener
{
	final ActionDisHandler owner;

	ShareMatchClickListener(ActionDisHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(View v)
	{
		String matchUrl = "http://m.sports-app.example/match/Badminton/default.aspx?matchid=" + owner.activity.actionData.getId();
		DialogUtil.getDialog(owner.activity).cancel();
		WeChatShareHelper wechatShare = new WeChatShareHelper(owner.activity, owner.activity.backLayout, "【示例应用】赛事报名",
				"我报名参加了" + owner.activity.actionData.getName(), owner.activity.actionData.getUrl(), matchUrl);
		wechatShare.share();

	}

}
