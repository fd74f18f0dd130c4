/*
 * Fetches a prepay id for the order while a progress dialog is shown, then starts payment.
 * onPreExecute shows the dialog on the UI thread. doInBackground posts the body from the screen's
 * buildRequestBody to the unified-order URL and parses the XML reply with parseResponse.
 * onPostExecute closes the dialog, appends the prepay_id to the on-screen log, stores the whole
 * map in prepayResult and calls startPay.
 */
package com.example.ydsport.activity.me;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.example.ydsport.R;
import com.example.ydsport.activity.call.HttpPostClient;
import com.example.ydsport.utils.LogUtils;

import java.util.Map;

  class MyOrderInfoPrepayTask extends AsyncTask<Void, Void, Map<String,String>> {

     private ProgressDialog progressDialog;
     final MeMyOrderInfoAct orderInfoAct;

     MyOrderInfoPrepayTask(MeMyOrderInfoAct orderInfoAct)
    {
        super();
        this.orderInfoAct = orderInfoAct;
    }

    protected Map<String, String> requestPrepayId(Void... params) {
        // String.format with no arguments returns the URL unchanged.
        String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
        String entity = orderInfoAct.buildRequestBody();

        LogUtils.printDebug("-----------------------" + "entity" + "------------------------" + entity);
        Log.e("orion", entity);
        String xmlRes = new String(HttpPostClient.post(url, entity));
        Log.e("orion", xmlRes);
        return orderInfoAct.parseResponse(xmlRes);
    }

    protected void showPrepayId(Map<String, String> result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        orderInfoAct.logView.append("prepay_id\n" + result.get("prepay_id") + "\n\n");
        // The map is stored before startPay is called, so it is already in place when payment
        // begins.
        orderInfoAct.prepayResult = result;
        orderInfoAct.startPay();
    }


    @Override
    protected void onPreExecute() {
        progressDialog = ProgressDialog.show(orderInfoAct, orderInfoAct.getString(R.string.app_tip), orderInfoAct.getString(R.string.getting_prepayid));
    }

    @Override
    protected Map<String, String> doInBackground(Void... params) {
        return requestPrepayId(params);
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        showPrepayId(result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
