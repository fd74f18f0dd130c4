/*
 * Long-pressing a chat row asks for confirmation before deleting that record. The confirm listener
 * receives the raw row position, header views included.
 */
package com.example.ydsport.activity.nearby;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class ChatItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final Neartalk mNeartalk;

	ChatItemLongClickListener(Neartalk mNeartalk) {
		this.mNeartalk = mNeartalk;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		AlertDialog.Builder b = new AlertDialog.Builder(mNeartalk);
		b.setTitle("提示");
		b.setMessage("删除此条记录");
		b.setPositiveButton("确定", new DeleteConfirmListener(this, position));
		b.setNegativeButton("取消", new DeleteCancelListener(this));
		b.show();
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}
}
