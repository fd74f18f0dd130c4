/*
 * Dispatches three service broadcasts. An upgrade request starts downloading the YDVersion it
 * carries. A new feed is stored locally, then its images are uploaded with the service handler. A
 * resend uploads the images again without storing the feed a second time.
 */
package com.example.ydsport.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.bean.YDVersion;
import com.example.ydsport.utils.LogUtils;

class ServiceActionReceiver extends BroadcastReceiver {
    final YDService service;

    ServiceActionReceiver(final YDService y) {
        this.service = y;
    }

    @Override
    public void onReceive(final Context con, final Intent chu) {
        if (chu.getAction().equals("com.ydsport.action.upgrade.client")) {
            System.out.println("--------------------ApkCheckUpdateAndInstallHander---------");
            final YDVersion version2 = (YDVersion) chu.getSerializableExtra("YDVersion");
            // The broadcast sent by UpdateConfirmListener carries the version; without that extra
            // no download starts.
            if (version2 != null) {
                AppUpdater.getInstance().startDownload(version2);
            }
            System.out.println("--------------------ApkCheckUpdateAndInstallHander");
        } else if (chu.getAction().equals("com.ydsport.action.cf.create.feed")) {
            CfMainDto cfMainDto = (CfMainDto) chu.getSerializableExtra("cfMainDto");
            FeedStore.saveFeed(con, cfMainDto);

            FeedStore.uploadImages(this.service.handler, con, cfMainDto);

            LogUtils.printDebug("--------------------ACTION_CREATE_FEED");
        } else if (chu.getAction().equals("com.ydsport.action.cf.create.feed.again")) {
            CfMainDto cfMainDto = (CfMainDto) chu.getSerializableExtra("cfMainDto");

            // The retry relies on the feed already being in the local store from its first
            // creation, so later status updates by id can find it.
            FeedStore.uploadImages(this.service.handler, con, cfMainDto);
        }

    }

}
