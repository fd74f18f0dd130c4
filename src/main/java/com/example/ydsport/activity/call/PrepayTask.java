/*
 * Asks the payment gateway's unified-order endpoint for a prepay id on behalf of
 * ActionMoneyPayActivity, then hands the parsed reply back to it. onPreExecute shows a progress
 * dialog, and doInBackground runs the POST and the XML parsing. onPostExecute closes the dialog,
 * logs the prepay id, stores the map in prepayParams and calls sendPayParams.
 */
package com.example.ydsport.activity.call;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.example.ydsport.R;
import com.example.ydsport.utils.LogUtils;

import java.util.Map;

class PrepayTask extends AsyncTask
{
    private ProgressDialog progressDialog;
    final ActionMoneyPayActivity owner;

    PrepayTask(ActionMoneyPayActivity actionmoneypayactivity)
    {
        super();
        owner = actionmoneypayactivity;
    }

    @SuppressWarnings("deprecation")
	protected Map<String, String> requestPrepay(Void avoid[])
    {
        String s = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
        // The request body comes from the activity's buildProductArgs and is logged before
        // sending.
        String s1 = owner.buildProductArgs();
        LogUtils.printDebug((new StringBuilder("-----------------------entity------------------------")).append(s1).toString());
        Log.e("orion", s1);
        byte abyte0[] = HttpPostClient.post( s, s1);
        // The response bytes are decoded with the platform default charset, then parseXmlResult
        // turns the text into a map.
        String s2 = new String(abyte0);
        Log.e("orion", s2);
        return owner.parseXmlResult(s2);
    }

    protected void showPrepay(Map<String, String> map)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        ActionMoneyPayActivity actionmoneypayactivity = owner;
        // A reply without prepay_id appends the text "null" to the debug log.
        String logstr = (new StringBuilder( "prepay_id\n")).append((String)map.get("prepay_id")).append("\n\n").toString();
        actionmoneypayactivity.debugLog.append(logstr);
        owner.prepayParams = map;
        owner.sendPayParams();
    }

    @Override
    protected Object doInBackground(Object aobj[])
    {
        return requestPrepay((Void[])aobj);
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object obj)
    {
        showPrepay((Map<String,String>)obj);
    }

    @Override
    protected void onPreExecute()
    {
        progressDialog = ProgressDialog.show(owner, owner.getString(R.string.app_tip), owner.getString(R.string.getting_prepayid));
    }
}
