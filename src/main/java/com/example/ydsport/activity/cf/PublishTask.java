/*
 * Worker-thread publisher: posts a form to activity.apiUrl built from the device token, IMEI,
 * comment text, joined image paths, visibility and page link, then hands the raw reply to
 * activity.handler as what=2.
 */
package com.example.ydsport.activity.cf;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.example.ydsport.utils.ApiClient;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.RequestParams;

class PublishTask implements Runnable {
    final  CFPublishedActivity activity;

    PublishTask(final CFPublishedActivity publishedActivity) {
        activity = publishedActivity;
    }

    public void run() {
        String publishInfo1 = ApiClient.postForm(activity.activity, activity.apiUrl, RequestParams.buildContentParams(
                DeviceUtils.getToken(activity.activity),
                Application_ttd.getInstance().fetchImei((Context) activity.activity),
                3, activity.commentText,
                activity.imagePathsJoined, activity.visibility,
                activity.pageLink));
        Log.e("tag", "----" + publishInfo1);
        Message msg = new Message();
        msg.obj = publishInfo1;
        // The reply string goes in obj unparsed; the handler decides what it means.
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }
}
