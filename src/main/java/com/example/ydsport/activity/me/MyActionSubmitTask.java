/*
 * Posts the match form on a worker thread. The constructor captures seventeen values: fifteen
 * strings and two ints, the ints being param13 and param14. run builds the form with
 * RequestParams.buildMatchParams, putting the device token, the IMEI and a fixed 1 ahead of those
 * values. It posts the form with ApiClient.postForm to AppConfig.baseUrl plus currentUrl, then
 * hands the raw result to saveHandler.
 */
package com.example.ydsport.activity.me;

import android.content.Context;
import android.os.Message;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.RequestParams;

class MyActionSubmitTask implements Runnable {

    final MeMyActionActivity activity;

    private final String  param1;

    private final String  param2;

    private final String  param3;

    private final String  param4;

    private final String  param5;

    private final String  param6;

    private final String  param7;

    private final String  param8;

    private final String  param9;

    private final String  param10;

    private final String  param11;

    private final String  param12;

    private final int     param13;

    private final int     param14;

    private final String  param15;

    private final String  param16;

    private final String  param17;

    /**
     * Values are stored in the order they are later forwarded, so reordering arguments here
     * changes which request field each value fills.
     */
    MyActionSubmitTask(MeMyActionActivity mymyactionactivity, String s, String s1, String s2, String s3, String s4,
            String s5, String s6, String s7, String s8, String s9, String s10, String s11, int i, int j,
            String s12, String s13, String s14) {
        activity = mymyactionactivity;
        param1 = s;
        param2 = s1;
        param3 = s2;
        param4 = s3;
        param5 = s4;
        param6 = s5;
        param7 = s6;
        param8 = s7;
        param9 = s8;
        param10 = s9;
        param11 = s10;
        param12 = s11;
        param13 = i;
        param14 = j;
        param15 = s12;
        param16 = s13;
        param17 = s14;
    }

    @Override
    public void run() {
        // currentUrl is read when the task runs, not when it is built, so the only-player choice
        // in effect at that moment picks the endpoint.
        System.out.println("-------url-----" + AppConfig.baseUrl + activity.currentUrl);
        // The argument order must match buildMatchParams: token, IMEI, 1, then param1 through
        // param17.
        String result = ApiClient.postForm(
                activity,
                AppConfig.baseUrl + activity.currentUrl,
                RequestParams.buildMatchParams(DeviceUtils.getToken(activity),
                        Application_ttd.getInstance().fetchImei((Context) activity), 1, param1,
                        param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12,
                        param13, param14, param15, param16, param17));
        // obtainMessage takes a pooled Message already targeted at saveHandler.
        Message msg1 = activity.saveHandler.obtainMessage();
        msg1.obj = result;
        activity.saveHandler.sendMessage(msg1);
    }
}
