/*
 * Runs when the clear dialog is confirmed. It removes the entry at the broadcast's position from
 * messageDtos and messageList, rewrites the per-user dto file, and refreshes the adapter.
 */
package com.example.ydsport.activity.me;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;

import java.io.FileNotFoundException;
import java.io.IOException;

// 删除确定
class ClearMessageConfirmListener implements DialogInterface.OnClickListener {


    /**
     * This is the broadcast that opened the dialog. Its position extra defaults to 0 and is used
     * directly as a messageList index, with no header offset.
     */
    private final Intent intent;

    ClearMessageConfirmListener(
            AllMessageReceiver owner,
            Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    final AllMessageReceiver owner;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The element is read from messageList and removed from messageDtos by value before
        // messageList drops it by index. In the other order the lookup would return the following
        // element.
        owner.activity.messageDtos.remove(owner.activity.messageList.get(intent
                .getIntExtra("position", 0)));
        owner.activity.messageList.remove(intent.getIntExtra("position", 0));
        try {
            FileStore.saveObject(AppConfig.sdcardYdsportDir, "dto"
                    + Application_ttd.getInstance().userId, owner.activity.messageDtos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Notifying last makes the ListView redraw only after both lists have changed.
        owner.activity.adapter.notifyDataSetChanged();

    }
}
