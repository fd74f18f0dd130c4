/*
 * Uploads each image of one feed in order on a background thread, replaces the feed's image list
 * with the paths the server returns, and posts the feed to the handler as what=1. The first failed
 * upload instead hands the feed to FeedStore.updateFeedStatus and ends the thread without a
 * handler message.
 */
package com.example.ydsport.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.StringUtils;

class ImageUploadThread extends Thread {
    private final CfMainDto feed;
    private final Context context;
    private final Handler handler;

    ImageUploadThread(CfMainDto feed, Context context, Handler handler) {
        this.feed = feed;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            String img_filePath = "";

            {
                if (feed.getImgs().length > 0) {
                    // Every upload goes to the image upload URL with the device id appended.
                    final String dir_path = AppConfig.imageUploadUrl
                            + DeviceUtils.getDeviceId(context);
                    String request = "";

                    for (int i = 0; i < feed.getImgs().length; i++) {
                        request = FileUploader.uploadCompressedPic(context,
                                dir_path, feed.getImgs()[i], 80);
                        LogUtils.printDebug("-----request-----" + request);

                        // an upload failed: mark the feed as failed and stop
                        if (StringUtils.isEmpty(request)) {
                            FeedStore.updateFeedStatus(context, feed);
                            return;
                        }

                        // Each result is appended after a comma, so two uploads returning a and b
                        // build ",a,b", with a leading comma, before normalizePaths sees it.
                        img_filePath = img_filePath + "," + request;

                        System.out.println("-----request--requestrequest---" + request);
                    }

                    img_filePath = StringUtils.normalizePaths(img_filePath);


                    Log.e("tag", "-----------img--pathurl------" + img_filePath);


                }
            }

            if (StringUtils.isNotEmpty(img_filePath)) {
                final String[] path = img_filePath.split(",");

                feed.setImgs(path);
            }

            Message message = new Message();
            message.what = 1;
            message.obj = feed;
            handler.sendMessage(message);

        } catch (Exception ex) {
            ex.printStackTrace();


        }
    }
}
