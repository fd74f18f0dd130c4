/*
 * Shows at most one roll progress dialog at a time, tracked by a static dialogShowing flag that
 * every helper instance shares, and dismisses it. Because the flag is static, a helper cannot show
 * a dialog while another helper's dialog is still flagged as showing.
 */
package com.example.ydsport.utils;

import android.content.Context;

public class ProgressDialogHelper {
	private Context context;
	public  static boolean dialogShowing=false;
	private RollProgressDialog progressDialog;

	public ProgressDialogHelper(Context context) {
		super();
		this.context = context;
	}

	public void dismissDialog() {
		// Runs when the flag is set or this helper holds a dialog; the flag is cleared even when
		// this helper's own dialog is null.
		if (dialogShowing || this.progressDialog != null) {
			dialogShowing = false;
			if (this.progressDialog != null && this.progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	public void showDialog(String loadingText) {
		// Each show builds a new dialog and replaces this helper's reference to the old one.
		if (!dialogShowing) {
			this.progressDialog = new RollProgressDialog(this.context);
			this.progressDialog.setIndeterminate(false);
			this.progressDialog.setCanceledOnTouchOutside(false);
			this.progressDialog.setRollMessage(loadingText);
			dialogShowing = true;
			this.progressDialog.show();
		}
	}
}
