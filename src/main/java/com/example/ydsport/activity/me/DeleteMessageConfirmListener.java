/*
 * Deletes the long-pressed message once confirmed. It maps the row position to a list index, drops
 * that message from messageDtos and messageList, saves messageDtos under the user's dto file, and
 * refreshes the adapter.
 */
package com.example.ydsport.activity.me;

import android.content.DialogInterface;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;

import java.io.FileNotFoundException;
import java.io.IOException;

// 删除确定
class DeleteMessageConfirmListener implements DialogInterface.OnClickListener {

    /**
     * This is the ListView position including headers; position 4 with one header means
     * messageList index 3.
     */
    private final int position;

    DeleteMessageConfirmListener(AllMessageLongClickListener owner,
                                 int position) {
        this.owner = owner;
        this.position = position;
    }

    final AllMessageLongClickListener owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The element is looked up before messageList removes it, because messageDtos removes by
        // object and needs that element.
        owner.activity.messageDtos.remove(owner.activity.messageList
                .get(position - owner.activity.listView.getHeaderViewsCount()));
        owner.activity.messageList.remove(position - owner.activity.listView.getHeaderViewsCount());
        try {
            // The receiver's addfriend and clear paths write this same file name, so all three
            // keep a single saved copy per userId.
            FileStore.saveObject(AppConfig.sdcardYdsportDir, "dto"
                    + Application_ttd.getInstance().userId, owner.activity.messageDtos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        owner.activity.adapter.notifyDataSetChanged();

    }
}
