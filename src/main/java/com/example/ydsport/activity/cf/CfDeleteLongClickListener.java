package com.example.ydsport.activity.cf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.utils.Application_ttd;

/**
 * 长按自己已发出的动态：确认后删除
 */
class CfDeleteLongClickListener implements AdapterView.OnItemLongClickListener {
	final CFMainActivity activity;

	CfDeleteLongClickListener(CFMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		if (!(item instanceof CfMainDto)) {
			return false;
		}
		CfMainDto dto = (CfMainDto) item;
		if (dto.getStatus() != 0
				|| !String.valueOf(dto.getCfUserDto().getUserId()).equals(Application_ttd.getInstance().userId)) {
			return false;
		}
		new AlertDialog.Builder(activity).setMessage("确定删除这条动态？")
				.setPositiveButton("删除", new CfDeleteConfirmListener(activity, dto.getId()))
				.setNegativeButton("取消", null).show();
		return true;
	}
}
