/*
 * Cancels the dialog that DialogUtil.getDialog returns for Neartalk when the attached view is
 * clicked.
 */
package com.example.ydsport.activity.nearby;

import android.view.View;

import com.example.ydsport.utils.DialogUtil;

	class DismissDialogClickListener implements View.OnClickListener {

		final Neartalk mNeartalk;

		DismissDialogClickListener(Neartalk mNeartalk) {
			this.mNeartalk = mNeartalk;
		}

		@Override
		public void onClick(View v) {
			DialogUtil.getDialog(mNeartalk).cancel();
		}

	}
