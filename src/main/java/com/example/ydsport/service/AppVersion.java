/*
 * Reads this app's own package info through the application singleton and returns its version code
 * or version name. Neither method throws: any lookup failure yields 0 for the code and an empty
 * string for the name.
 */
package com.example.ydsport.service;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.example.ydsport.utils.Application_ttd;

public class AppVersion {

    public static int getVersionCode() {
        try {

            Context ctx = Application_ttd.getInstance();
            PackageInfo pinfo = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);

            // A code of 0 or less is also reported as 0, so callers can treat 0 as unknown.
            return pinfo.versionCode > 0 ? pinfo.versionCode : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getVersionName() {
        try {

            Context ctx = Application_ttd.getInstance();
            PackageInfo pinfo = ctx.getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            String versionName = pinfo.versionName;
            // A null name and an empty name both come back as the empty string.
            return ((null != versionName && versionName.length() > 0) ? versionName : "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
