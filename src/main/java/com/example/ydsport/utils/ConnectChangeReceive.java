/*
 * On each connectivity broadcast, sets AppConfig.serverStatus to "1" when either the mobile or the
 * Wi-Fi network reports connected, and to "0" when neither does.
 */
package com.example.ydsport.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectChangeReceive extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.getActiveNetworkInfo();
        // Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI.
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
        // a device without a mobile or Wi-Fi radio reports null for that network type
        if ((mobileInfo == null || !mobileInfo.isConnected()) && (wifiInfo == null || !wifiInfo.isConnected())) {
            LogUtils.printDebug("BUkeyong");
            AppConfig.serverStatus = "0";
        } else {
            LogUtils.printDebug("keyong");
            AppConfig.serverStatus = "1";
        }

    }
}
