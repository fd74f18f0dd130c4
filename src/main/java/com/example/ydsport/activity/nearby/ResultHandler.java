/*
 * Handles ResponseRunnable's results on Neartalk. Every message first dismisses a showing progress
 * dialog; only 1101 then shows the result dialog with its text and code, so 1102 just closes the
 * progress dialog.
 */
package com.example.ydsport.activity.nearby;

import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {

		final Neartalk mNeartalk;

		ResultHandler(Neartalk mClassActivity) {
			mNeartalk = mClassActivity;
		}

		@Override
		public void handleMessage(Message msg) {
			if (mNeartalk.progressDialog != null
					&& mNeartalk.progressDialog.isShowing()) {
				mNeartalk.progressDialog.dismiss();
			}
			switch (msg.what) {
			case 1101:
				int rtCode = msg.arg1;
				String message = (String) msg.obj;
				mNeartalk.showResultDialog(message, rtCode);
				break;

			default:
				break;
			}

		}
	}
