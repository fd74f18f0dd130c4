/*
 * Fills the match detail screen from the raw reply. It empties the item list, lets parseDetail
 * refill the shared detail object, then copies its fields into the text views and refreshes the
 * item list.
 */
package com.example.ydsport.activity.me;

import android.os.Handler;
import android.os.Message;
import com.example.ydsport.utils.ListViewUtils;

/**
 * 比赛详情结果：填写详情与项目列表
 */
class DetilHandler extends Handler {
	final MeMatchDetilActivity activity;

	DetilHandler(MeMatchDetilActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		// The list is cleared first so a reload does not append items twice. With a null or empty
		// reply, the list stays empty and the other fields keep their previous values.
		activity.detail.getListMeDetilItemDto().clear();
		if (result != null && result.length() > 0) {
			activity.parseDetail(result);
		}
		activity.nameText.setText(activity.detail.getName());
		activity.adapter.matchName = activity.detail.getName();
		activity.dateText.setText(activity.detail.getBeginDate() + " 至 " + activity.detail.getEndDate());
		activity.moneyText.setText(activity.detail.getFee());
		// A flag value of 1 selects the first label and any other value selects the second; the
		// points line below works the same way.
		activity.isNameText.setText(activity.detail.getIsOnlyPlayer() == 1 ? "实名赛" : "匿名赛");
		activity.pointText.setText(activity.detail.getIsApplyScore() == 1 ? "计入积分" : "不计积分");
		activity.gameNameText.setText(activity.detail.getStuadium());
		activity.projectText.setText(activity.detail.getListMeDetilItemDto().size() + "个项目");
		activity.dateHintText.setText(activity.detail.getEnrollStartDate() + " 至 " + activity.detail.getEnrollEndDate());
		activity.stateText.setText(activity.detail.getDescription());
		activity.adapter.notifyDataSetChanged();
		ListViewUtils.setListViewHeight(activity.itemList);
	}
}
