/*
 * Decides on a long press which menu items to offer, then hands the choice to CfFeedMenuListener
 * together with the feed and the pressed row.
 */
package com.example.ydsport.activity.cf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.utils.Application_ttd;

/**
 * 长按一条已发出的动态：转发、分享，自己的还可删除
 */
class CfFeedLongClickListener implements AdapterView.OnItemLongClickListener {
	final CFMainActivity activity;

	CfFeedLongClickListener(CFMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// getItemAtPosition also counts header and footer rows, so the instanceof test skips them;
		// feeds whose status is not 0 get no menu and return false, leaving the press unconsumed.
		if (!(item instanceof CfMainDto) || ((CfMainDto) item).getStatus() != 0) {
			return false;
		}
		CfMainDto dto = (CfMainDto) item;
		// The owner check compares the int UserId as text, e.g. 42 becomes "42", against
		// Application_ttd's userId.
		boolean mine = String.valueOf(dto.getCfUserDto().getUserId()).equals(Application_ttd.getInstance().userId);
		String[] items = mine ? new String[] { "转发", "分享", "删除" } : new String[] { "转发", "分享" };
		new AlertDialog.Builder(activity).setItems(items, new CfFeedMenuListener(activity, dto, view)).show();
		return true;
	}
}
