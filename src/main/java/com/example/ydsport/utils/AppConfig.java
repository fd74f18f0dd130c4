/*
 * Holds the server addresses, handler URLs and storage paths as static fields, plus the mutable
 * serverStatus switch that ApiClient reads before each request.
 */
package com.example.ydsport.utils;

import android.os.Environment;

import java.io.File;

public class AppConfig {
    // 是否测试服务器
    public static boolean useTestServer = false;
    public static boolean debugMode = false;

    /**
     * Evaluated once when the class initializes, so changing useTestServer afterwards leaves
     * baseUrl and every URL built from it unchanged.
     */
    public static final String baseUrl = useTestServer ?
            "http://test-server.example" : "http://server.example";
    public static final String matchUrl = baseUrl + "/match/Match.ashx?";
    public static final String matchUrlCopy = baseUrl + "/match/Match.ashx?";
    public static final String matchUrlAlt = baseUrl + "/match/Match.ashx?";
    public static final String userHandleUrlM13 = baseUrl + "/User/UserHandle.ashx?m=13&";
    public static final String matchUrlM22 = baseUrl + "/Match/Match.ashx?m=22&";
    /**
     * Ends with a separator and points to the YDSport folder; sdcardYdsportDir names a lowercase
     * ydsport folder and has no trailing separator.
     */
    public static final String appStorageDir = Environment.getExternalStorageDirectory() + File.separator + "YDSport" + File.separator;
    public static final String imageUploadUrl = baseUrl + "/SportResult/img_upload.ashx?m=1&token=";
    public static final String sportResultUrl = baseUrl + "/SportResult/sportresult.ashx?";
    public static final String userHandleUrl = baseUrl + "/User/UserHandle.ashx?";
    public static final String accountUrl = baseUrl + "/user/account.ashx?";
    public static final String aboutUrl = baseUrl + "/Init/About.aspx?";
    public static final String policyUrl = baseUrl + "/Init/Policy.aspx?";
    public static String serverStatus = "1"; // 不为 "1" 时视为服务器异常，不发请求

    public static final String sdcardYdsportDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ydsport";
    // 识别与信息服务、聊天服务器地址（设置 ydsport.infoServer / ydsport.chatServer 可改）
    public static final String infoServer = System.getProperty("ydsport.infoServer", "http://203.0.113.10:3000");
    public static final String chatServer = System.getProperty("ydsport.chatServer", "http://203.0.113.1:3000/");
    /**
     * Built on each call from the current userIds, so "42" gives "42IM".
     */
    public static String imKeyPrefix() {
        return Application_ttd.getInstance().userIds + "IM";
    }
}
