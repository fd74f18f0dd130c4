/*
 * Requests a prepay order from the WeChat Pay unified-order endpoint using a raw AsyncTask.
 * onPreExecute shows a progress dialog, and doInBackground posts the activity's entity and decodes
 * the XML reply into a map. onPostExecute records prepay_id, stores the map on the activity and
 * calls sendPayReq.
 */
package com.example.ydsport.activity.me;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.example.ydsport.R;
import com.example.ydsport.activity.call.HttpPostClient;
import com.example.ydsport.utils.LogUtils;

import java.util.Map;

class MeRechargePrepayTask extends AsyncTask {
	private ProgressDialog progressDialog;
	final MeRechargeActivity activity;

	MeRechargePrepayTask(MeRechargeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the background thread through doInBackground, so it must not touch views.
	 */
	protected Map<String, String> requestPrepayOrder(
			Void[] params) {
		// With no format arguments, String.format returns the URL unchanged.
		String url = String.format(
				"https://api.mch.weixin.qq.com/pay/unifiedorder", new Object[0]);
		String entity = this.activity.buildPrepayEntity();
		LogUtils.printDebug("-----------------------entity------------------------" + entity);
		Log.e("orion", entity);
		Object responseBytes = HttpPostClient.post((String) url,
				(String) entity);
		// The reply bytes are decoded with the platform default charset before decodeXml parses
		// them.
		String res = new String((byte[]) responseBytes);
		Log.e("orion", res);
		Map<String, String> dataOrder = this.activity.decodeXml(res);
		return dataOrder;
	}

	/**
	 * Runs on the UI thread after the background step, so it is the point where the dialog can be
	 * dismissed.
	 */
	protected void onPrepayOrderReceived(Map<String, String> result) {
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
		this.activity.payLog.append("prepay_id\n" + (String) result.get("prepay_id")
				+ "\n\n");
		// The map is stored on the activity before sendPayReq is called.
		this.activity.resultMap = result;
		this.activity.sendPayReq();
	}

	protected Object doInBackground(Object[] params) {
		return requestPrepayOrder((Void[]) params);
	}

	protected void onCancelled() {
		super.onCancelled();
	}

	protected void onPostExecute(Object result) {
		// The unchecked cast holds because doInBackground returns the map produced by
		// requestPrepayOrder.
		onPrepayOrderReceived((Map<String, String>) result);
	}

	protected void onPreExecute() {
		// The dialog opened here is the one onPrepayOrderReceived dismisses.
		this.progressDialog = ProgressDialog.show(this.activity,
				this.activity.getString(R.string.app_tip),
				this.activity.getString(R.string.getting_prepayid));
	}
}
