/*
 * Keeps the feed list of CfMainDto objects serialized in one file through FileStore, named by the
 * device's imei under AppConfig.sdcardYdsportDir. Every change reads the whole list, edits it in
 * memory, writes it all back and then sends an ordered broadcast so listeners can react.
 * uploadImages starts the image upload for a new feed, and the result comes back to the caller's
 * handler as what=1.
 */
package com.example.ydsport.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;
import com.example.ydsport.utils.LogUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class FeedStore {


    public static List<CfMainDto> loadFeeds(Context ctx) {

        // Any read error is logged and yields a new empty list, so callers get a list rather than
        // an exception.
        try {
            return readFeeds();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return new ArrayList<CfMainDto>();
    }

    private static List<CfMainDto> readFeeds() throws IOException, ClassNotFoundException {
        @SuppressWarnings("unchecked")
        List<CfMainDto> feeds = (ArrayList<CfMainDto>) FileStore.readObject(AppConfig.sdcardYdsportDir, Application_ttd.getInstance().imei);
        return feeds;
    }

    public static void saveFeed(Context ctx, CfMainDto cf) {
        List<CfMainDto> cfList;
        try {
            // A missing file starts a new list, but any other read error returns without saving,
            // so an unreadable file is not overwritten with a one-item list.
            cfList = readFeeds();
        } catch (FileNotFoundException e) {
            cfList = null;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }

        if (cfList == null) {
            cfList = new ArrayList<>();
        }

        int index = -1;
        // The loop has no break, so with duplicate ids the last match is replaced. A new id is
        // inserted at index 0, which keeps the newest feed first.
        for (int i = 0; i < cfList.size(); i++) {
            if (cfList.get(i).getId().equals(cf.getId())) {
                index = i;
            }
        }

        if (index == -1) {
            cfList.add(0, cf);
        } else {
            cfList.set(index, cf);
        }

        saveFeeds(ctx, cfList);
        LogUtils.printDebug("--------------------ACTION_CREATE_FEED");

        Intent intent = new Intent("com.ydsport.action.cf.create.feed.status.process");
        intent.putExtra("cfMainDto", cf);
        ctx.sendOrderedBroadcast(intent, null);


    }

    public static void saveFeeds(Context ctx, List<CfMainDto> feeds) {

        try {
            FileStore.saveObject(AppConfig.sdcardYdsportDir, Application_ttd.getInstance().imei, feeds);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * On success the handler receives what=1 with the dto: at once on the calling thread when
     * there are no images, or from ImageUploadThread after every upload succeeds.
     */
    public static void uploadImages(final Handler handler, final Context ctx,
                                    final CfMainDto newCfMainDto) {


        if (newCfMainDto.getImgs() != null && newCfMainDto.getImgs().length > 0) {
            new ImageUploadThread(newCfMainDto, ctx, handler).start();

        } else {
            Message message=new Message();
            message.what=1;
            message.obj=newCfMainDto;
            handler.sendMessage(message);
        }
    }


    // marks the feed as failed and notifies listeners
    static void updateFeedStatus(Context ctx, CfMainDto newCfMainDto) {
        int status = -1;

        newCfMainDto.setStatus(status);

        List<CfMainDto> shoutList;
        // loaded stays true for a missing file, so the save below writes the possibly empty list.
        // Other read errors skip the save but still send the broadcast.
        boolean loaded = true;
        try {
            shoutList = readFeeds();
        } catch (FileNotFoundException e) {
            shoutList = null;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            shoutList = null;
            loaded = false;
        }

        if (shoutList == null) {
            shoutList = new ArrayList<>();
        }


        int index = -1;

        // Only the first entry with a matching id is replaced and null entries are skipped; a feed
        // absent from the file is not added.
        for (int i = 0; i < shoutList.size(); i++) {

            if (shoutList.get(i) != null) {

                if (shoutList.get(i).getId().equals(newCfMainDto.getId())) {

                    index = i;
                    break;
                }
            }

        }

        if (index > -1) {
            shoutList.set(index, newCfMainDto);
        }

        if (!shoutList.isEmpty()) {
            LogUtils.printDebug("--------shoutList-shoutList----00" + shoutList.get(0).getStatus());
        }

        if (loaded) {
            saveFeeds(ctx, shoutList);
        }

        Intent intent = new Intent("com.ydsport.action.cf.send.friend.faild");
        System.out.println("-----ACTION_SEND_FRIEND_FAILD-ACTION_SEND_FRIEND_FAILD--");


        ctx.sendOrderedBroadcast(intent, null);

    }








}
