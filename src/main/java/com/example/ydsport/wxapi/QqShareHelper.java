/*
 * Builds QQ share parameters for a sports post and hands them to the Tencent SDK from a background
 * thread. shareDto derives title, summary, image and target URL from a CfMainDto according to its
 * type id, while shareContent takes them directly from its arguments. Both store the SDK instance,
 * the context and a Handler on the helper, then call startShare. startShare turns the fields into
 * a Bundle with buildBundle, keeps it in pendingBundle and starts a thread on shareRunnable.
 * doShare sends a bundle through shareToQQ with a QqShareCallback, whose outcome comes back
 * through reportResult and is posted to the stored Handler.
 */
package com.example.ydsport.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.bean.CflstForwardContentDto;

public class QqShareHelper {

    /**
     * Set by shareDto and shareContent; doShare casts it to Activity, so it must be one.
     */
    Context context;
    private int shareType;
    private int maxLength = 150;
    private String title = "";
    private String summary = "";
    private String imageUrl = "";
    private String targetUrl = "";
    CfMainDto mainDto;
    private boolean isDiary = false;
    private Handler handler;
    /**
     * Assigned by startShare before Thread.start, so the started thread sees this value under the
     * Java memory model; a second share before that thread runs replaces it.
     */
    Bundle pendingBundle = null;
    /**
     * Written by reportResult as the type label followed by the detail, e.g. onCancel with an
     * empty detail gives "onCancel".
     */
    String resultText = "";

    private com.tencent.tauth.Tencent tencentApi;


    Handler uiHandler = new QqShareHandler(this);

    Runnable shareRunnable = new QqShareRunnable(this);

    private static QqShareHelper instance;

    /**
     * Returns the static field when it is set, otherwise a new helper that is not stored in that
     * field.
     */
    public static QqShareHelper getInstance() {
        return instance == null ? new QqShareHelper() : instance;
    }


    // Stores the share parameters and sends them from a background thread.
    private void startShare() {
        Bundle bundle = buildBundle();
        if (bundle != null) {
            this.pendingBundle = bundle;
            // shareRunnable is created with this helper, so the new thread works on the same
            // instance the share call just filled.
            new Thread(shareRunnable).start();
        }
    }

    final void doShare(Bundle bundle) {
        System.out.println("-------------------param-" + bundle.toString());
        // tencentApi is created by both public share methods before startShare runs; if doShare
        // runs before either of them, nothing is sent.
        if (tencentApi != null) {
            // The cast requires context to be an Activity. A new QqShareCallback per share routes
            // success, cancel and error back into reportResult.
            tencentApi.shareToQQ((Activity) context, bundle, new QqShareCallback(this));
        }
    }

    // The result text is shown on the handler's thread.
    final void reportResult(String type, String result) {
        // handler is created only by the share methods, so calling this before one of them throws
        // NullPointerException.
        resultText = type + result;
        handler.post(new QqShareResultRunnable(this));
    }

    // Share type 1 builds the parameters from the stored dto, otherwise from the explicit fields.
    private Bundle buildBundle() {
        Bundle paramasb = new Bundle();
        if (shareType == 1) {

            paramasb.putString("title", title);
            // Type id 2 uses the dto's description as the image; other type ids take the first
            // entry of getImgs. The imageUrl field set by shareDto is not read on this path.
            if (mainDto.getTypeId() != 2) {
                // A null or empty image array falls back to the app logo.
                if (mainDto.getImgs() != null && mainDto.getImgs().length > 0) {
                    paramasb.putString("imageUrl", mainDto.getImgs()[0]);
                } else {
                    paramasb.putString("imageUrl", "http://img.sports-app.example/app_sports_logo/iconlogo.png");
                }
            } else {
                paramasb.putString("imageUrl", mainDto.getDescription());
            }
            // equals is called on targetUrl, so it must not be null; an empty string falls back to
            // a fixed default URL.
            if (!targetUrl.equals("")) {
                paramasb.putString("targetUrl", targetUrl);
            } else {
                paramasb.putString("targetUrl", "http://www.sports-app.example/app");
            }
            paramasb.putString("summary", summary);
            paramasb.putString("site", "2222");
            paramasb.putString("appName", "人人运动");
        } else {
            // shareContent path: all four values come straight from the caller, and imageUrl is
            // passed as given, even when empty.
            paramasb.putString("title", title);
            paramasb.putString("imageUrl", imageUrl);
            if (!targetUrl.equals("")) {
                paramasb.putString("targetUrl", targetUrl);
            } else {
                paramasb.putString("targetUrl", "http://www.sports-app.example/app");
            }
            paramasb.putString("summary", summary);
            paramasb.putString("site", "2222");
            paramasb.putString("appName", "人人运动");
        }
        return paramasb;
    }

    public void shareDto(int type, Context context, CfMainDto mainDto) {
        shareType = 1;

        // Fields persist between calls, so anything a branch below does not assign keeps the value
        // from an earlier share. For example, type id 0 sets no imageUrl.
        this.mainDto = mainDto;
        this.context = context;
        tencentApi = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", context);
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the main thread. reportResult posts to this handler.
        handler = new Handler();
        // A null dto stores the context, SDK instance and handler but starts no share.
        if (mainDto != null) {

            if (mainDto.getTypeId() == 2) {
                title = "【人人运动】视频语录";
                if (mainDto.getCflstForwardContentDto().size() != 0) {
                    // The loop does not stop at the first root entry, so the last root entry wins.
                    // With root flags at indexes 0 and 2, index 2's content becomes the summary;
                    // with no root entry, summary keeps its earlier value.
                    for (int j = 0; j < mainDto.getCflstForwardContentDto().size(); j++) {
                        if (((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).isIsRoot()) {
                            summary = ((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).getContent();
                        }
                    }
                } else {
                    summary = mainDto.getName();
                }
                imageUrl = mainDto.getDescription();
                targetUrl = mainDto.getUrl();
            } else if (mainDto.getTypeId() == 3) {
                isDiary = true;
                title = "【人人运动】日志语录";
                // Diary posts put the root content, or the name when there is no forwarded
                // content, into the title. The description goes into the summary.
                if (mainDto.getCflstForwardContentDto().size() == 0) {
                    title = mainDto.getName();
                } else {
                    for (int i = 0; i < mainDto.getCflstForwardContentDto().size(); i++) {
                        if (((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(i)).isIsRoot()) {
                            title = ((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(i)).getContent();
                        }
                    }
                }
                summary = mainDto.getDescription();
                // Keeps only the first 70 chars: a 100-char description keeps characters 0 to 69.
                if (summary.length() > 70) {
                    summary = summary.substring(0, 70);
                }
                if (mainDto.getImgs() != null && mainDto.getImgs().length > 0) {
                    imageUrl = mainDto.getImgs()[0];
                }
                targetUrl = mainDto.getUrl();
            } else if (mainDto.getTypeId() == 0) {
                title = "【人人运动】文字语录";
                if (mainDto.getCflstForwardContentDto().size() != 0) {
                    for (int j = 0; j < mainDto.getCflstForwardContentDto().size(); j++) {
                        if (((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).isIsRoot()) {
                            summary = ((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).getContent();
                        }
                    }
                } else {
                    summary = mainDto.getName();
                }
                // The id is appended as text, e.g. id 42 gives a URL ending in
                // MessageResult.aspx?id=42.
                targetUrl = "http://m.sports-app.example/detail/MessageResult.aspx?id=" + mainDto.getId();
            } else if (mainDto.getTypeId() == 1) {
                title = "【人人运动】图文语录";
                if (mainDto.getCflstForwardContentDto().size() != 0) {
                    for (int j = 0; j < mainDto.getCflstForwardContentDto().size(); j++) {
                        if (((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).isIsRoot()) {
                            summary = ((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).getContent();
                        }
                    }
                } else {
                    summary = mainDto.getName();
                }
                imageUrl = mainDto.getUrl();
                targetUrl = "http://m.sports-app.example/detail/MessageResult.aspx?id=" + mainDto.getId();
            } else if (mainDto.getTypeId() == 99) {
                title = "【人人运动】成绩语录";
                if (mainDto.getCflstForwardContentDto().size() != 0) {
                    for (int j = 0; j < mainDto.getCflstForwardContentDto().size(); j++) {
                        if (((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).isIsRoot()) {
                            // Joins the root entry's user name, the category value, the score
                            // description and the content, separated by fixed Chinese connecting
                            // text.
                            summary = ((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).getUserNameUserName() + "发布了" + mainDto.getCategoryValue() + "成绩   " + mainDto.getScoreDescription() + "  " + ((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).getContent();
                        }
                    }
                } else {
                    // Without forwarded content, the poster's name comes from getCfUserDto instead
                    // of a forwarded entry.
                    summary = mainDto.getCfUserDto().getName() + "发布了" + mainDto.getCategoryValue() + "成绩   " + mainDto.getScoreDescription() + "  " + mainDto.getName();
                }
                imageUrl = mainDto.getUrl();
                targetUrl = "http://m.sports-app.example/detail/MessageResult.aspx?id=" + mainDto.getId();
            } else if (mainDto.getTypeId() == 14) {
                title = "【人人运动】竞猜，赢大奖";
                if (mainDto.getCflstForwardContentDto().size() == 0) {
                    summary = mainDto.getName();
                } else {
                    for (int j = 0; j < mainDto.getCflstForwardContentDto().size(); j++) {
                        if (((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).isIsRoot()) {
                            summary = ((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).getContent();
                        }
                    }
                }
                if (mainDto.getImgs() != null && mainDto.getImgs().length > 0) {
                    imageUrl = mainDto.getImgs()[0];
                }
                targetUrl = "http://m.sports-app.example/detail/MessageResult.aspx?id=" + mainDto.getId();
            } else if (mainDto.getTypeId() == 15) {
                title = "【人人运动】摇大奖";
                if (mainDto.getCflstForwardContentDto().size() == 0) {
                    summary = mainDto.getName();
                } else {
                    for (int j = 0; j < mainDto.getCflstForwardContentDto().size(); j++) {
                        if (((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).isIsRoot()) {
                            summary = ((CflstForwardContentDto) mainDto.getCflstForwardContentDto().get(j)).getContent();
                        }
                    }
                }
                if (mainDto.getImgs() != null && mainDto.getImgs().length > 0) {
                    imageUrl = mainDto.getImgs()[0];
                }
                targetUrl = "http://m.sports-app.example/detail/MessageResult.aspx?id=" + mainDto.getId();
            }
            // Type ids other than 0, 1, 2, 3, 14, 15 and 99 set none of the fields, yet the share
            // still starts with whatever the fields hold.
            startShare();
        }
    }

    public void shareContent(int type, Context context, String title, String summary, String imageUrl, String targetUrl) {
        // Type 2 makes buildBundle read the explicit fields set below rather than mainDto.
        shareType = 2;
        tencentApi = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", context);
        handler = new Handler();
        this.context = context;
        this.title = title;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
        this.summary = summary;
        startShare();
    }

}
