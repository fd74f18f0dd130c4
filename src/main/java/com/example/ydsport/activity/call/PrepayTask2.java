/*
 * Asynchronous prepay request for ActionPayActivity. A progress dialog is shown before the work
 * starts. The background step posts the XML that the activity builds to the unified-order
 * endpoint, and the activity parses the reply into a map. Back on the UI thread, the dialog is
 * dismissed, the prepay_id is appended to signLog, and the map is stored as prepayResult. Only
 * then is preparePayRequest called, so it sees the fresh result.
 */
package com.example.ydsport.activity.call;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.example.ydsport.R;
import com.example.ydsport.utils.LogUtils;

import java.util.Map;

class PrepayTask2 extends AsyncTask<Void, Void, Map<String,String>>{
    private ProgressDialog progressDialog;
    final ActionPayActivity activity;

    PrepayTask2(ActionPayActivity owner) {
    	activity = owner;
	}

	protected  Map<String,String> requestPrepay(Void... params) {
   	 String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
        String entity = activity.buildPrepayXml();
     LogUtils.printDebug(	"-----------------------entity------------------------"+entity);

        Log.e("orion",entity);

        byte[] buf = HttpPostClient.post(url, entity); 
        // The reply bytes are decoded with the platform default charset.
        String content = new String(buf);
        Log.e("orion",content);
        Map<String,String> xml=activity.parseXmlResult(content);
        return xml;
	
}

	@Override
	protected Map<String,String> doInBackground(Void... params) {
		return requestPrepay(params);
	}

	@Override
    protected void onCancelled() {
    	super.onCancelled();
    }
    @Override
protected void onPostExecute(Map<String,String> result) {
 onPrepayResult(result);
}
@Override
    protected void onPreExecute() {

        progressDialog = ProgressDialog.show(activity,
        		activity.getString(R.string.app_tip), activity.getString(R.string.getting_prepayid));

    }
    

void onPrepayResult(Map<String,String> result) {
    	if (progressDialog != null) {
    		progressDialog.dismiss();
    	}
    	activity.signLog.append("prepay_id\n"+result.get("prepay_id")+"\n\n");
    	activity.prepayResult = result;
    	activity.preparePayRequest();

}
}
