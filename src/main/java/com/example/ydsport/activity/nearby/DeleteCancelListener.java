/*
 * Does nothing itself, because an AlertDialog button closes its dialog on its own after the click.
 */
package com.example.ydsport.activity.nearby;

import android.content.DialogInterface;

/**
 * 删除取消
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {

		final ChatItemLongClickListener listener;

		DeleteCancelListener(ChatItemLongClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
		}

	}
