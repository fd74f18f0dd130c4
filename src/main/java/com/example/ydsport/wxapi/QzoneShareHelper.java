/*
 * Builds Qzone share parameters for a sports post and sends them through the Tencent SDK on the
 * calling thread. shareDto fills title, summary, image and target URL from a CfMainDto according
 * to its type id, while shareContent takes them from its arguments. Both create the SDK instance
 * and store the context, then call doShare. doShare builds the Bundle with buildBundle and passes
 * it to shareToQzone together with a QzoneShareCallback, which reacts only to errors. The image
 * goes into the bundle as a one-element string list.
 */
package com.example.ydsport.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.bean.CflstForwardContentDto;

import java.util.ArrayList;

public class QzoneShareHelper {

    /**
     * Set by both share methods; doShare and QzoneShareCallback cast it to Activity.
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

    Bundle pendingBundle = null;


    private com.tencent.tauth.Tencent tencentApi;

    private static QzoneShareHelper instance;

    /**
     * Returns the static field when it is set, otherwise a new helper that is not stored in that
     * field.
     */
    public static QzoneShareHelper getInstance() {
        return instance == null ? new QzoneShareHelper() : instance;
    }


    /**
     * Runs synchronously on the caller's thread. Both public methods assign tencentApi and context
     * just before calling this.
     */
    private void doShare() {
        tencentApi.shareToQzone((Activity) context, buildBundle(), new QzoneShareCallback(this));
    }


    // Share type 1 builds the parameters from the stored dto, otherwise from the explicit fields.
    private Bundle buildBundle() {
        Bundle paramBundle = new Bundle();
        // Type 1 comes from shareDto; any other value comes from shareContent.
        if (shareType == 1) {

            paramBundle.putString("title", title);
            paramBundle.putString("summary", summary);
            // equals is called on targetUrl, so it must not be null; an empty string falls back to
            // a fixed default URL.
            if (!targetUrl.equals("")) {
                paramBundle.putString("targetUrl", targetUrl);
            } else {
                paramBundle.putString("targetUrl", "http://www.sports-app.example/app");
            }
            // The image is passed as a string list, and on each branch below it gets exactly one
            // entry.
            ArrayList<String> imageUrlList = new ArrayList<String>();
            if (mainDto.getTypeId() != 2) {
                // A null or empty getImgs() falls back to the logo. The imageUrl field set in
                // shareDto is not read on this path.
                if (mainDto.getImgs() != null && mainDto.getImgs().length > 0) {
                    imageUrlList.add(mainDto.getImgs()[0]);
                } else {
                    imageUrlList.add("http://img.sports-app.example/app_sports_logo/iconlogo.png");
                }
            } else {
                // Type id 2 uses the description as its image URL, the same value shareDto stores
                // in imageUrl for that type.
                imageUrlList.add(mainDto.getDescription());
            }
            paramBundle.putStringArrayList("imageUrl", imageUrlList);
        } else {
            paramBundle.putString("title", title);
            ArrayList<String> imageUrlList = new ArrayList<String>();
            // The caller's imageUrl is added even when it is empty or null, so the list still has
            // one element.
            imageUrlList.add(imageUrl);
            paramBundle.putStringArrayList("imageUrl", imageUrlList);
            if (!targetUrl.equals("")) {
                paramBundle.putString("targetUrl", targetUrl);
            } else {
                paramBundle.putString("targetUrl", "http://www.sports-app.example/app");
            }
            paramBundle.putString("summary", summary);
        }

        return paramBundle;
    }

    public void shareDto(int type, Context context, CfMainDto mainDto) {
        shareType = 1;
        // Fields persist across calls, so a branch that skips a field leaves the earlier value.
        // For example, type id 0 sets no imageUrl.
        this.mainDto = mainDto;
        this.context = context;
        tencentApi = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", context);
        // A null dto stores the context and SDK instance but sends nothing.
        if (mainDto != null) {

            if (mainDto.getTypeId() == 2) {
                title = "【人人运动】视频语录";
                if (mainDto.getCflstForwardContentDto().size() != 0) {
                    // The loop does not stop at the first root entry, so the last root entry's
                    // content becomes the summary; with no root entry, summary keeps its earlier
                    // value.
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
                // content, into the title. If entries exist but none is root, the fixed title
                // stays.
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
                    // Without forwarded content, the poster's name comes from getCfUserDto.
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
            // is still sent with whatever the fields hold.
            doShare();
        }
    }

    public void shareContent(int type, Context context, String title, String summary, String imageUrl, String targetUrl) {
        // Type 2 makes buildBundle read the explicit fields set below rather than mainDto.
        shareType = 2;
        tencentApi = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", context);
        this.context = context;
        this.title = title;
        this.targetUrl = targetUrl;
        this.imageUrl = imageUrl;
        this.summary = summary;
        doShare();
    }


}
