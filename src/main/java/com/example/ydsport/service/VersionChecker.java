/*
 * Fetches version info from the update endpoint on a background thread and parses the JSON
 * response into a YDVersion. It posts that version as code 2001 to AppUpdater's UpdateHandler,
 * which decides whether to show UpdateAct. A null response or unparsable JSON posts nothing.
 */
package com.example.ydsport.service;

import android.os.Message;

import com.example.ydsport.bean.YDVersion;
import com.example.ydsport.utils.Application_ttd;

import org.json.JSONException;
import org.json.JSONObject;

class VersionChecker implements Runnable {
    final AppUpdater updater;

    VersionChecker(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {
        final String url = "http://api.app.example/update/update.ashx?m=0";
        final String resp = com.example.ydsport.utils.ApiClient.fetchMatchData(
                Application_ttd.getInstance(), url);
        com.example.ydsport.utils.LogUtils.printDebug("----------" + resp);
        if (resp != null) {


            try {
                final JSONObject json = new JSONObject(resp);

                YDVersion update = new YDVersion(json);

                // arg1 and arg2 are 0; for 2001 UpdateHandler reads only obj.
                final Message ms = updater.handler
                        .obtainMessage(2001, 0, 0,
                                update);
                ms.sendToTarget();


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
