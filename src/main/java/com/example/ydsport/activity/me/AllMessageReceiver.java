/*
 * Dispatches broadcasts for the all-messages screen by action. meMessage shows the loading dialog
 * and empties pendingMessages. addfriend refreshes the list and writes messageDtos to the per-user
 * dto file. clear asks for confirmation before removing an entry.
 */
package com.example.ydsport.activity.me;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;

import java.io.FileNotFoundException;
import java.io.IOException;

class AllMessageReceiver extends BroadcastReceiver {
    AllMessageReceiver(final MeMyAllMessageActivity activity) {
        this.activity=activity;
    }
    final MeMyAllMessageActivity activity;
    public void onReceive(Context context, Intent intent) {
        // getAction is dereferenced directly, so each intent delivered here must carry an action.
        if (intent.getAction().equals("meMessage")) {
            activity.loadingDialog.showDialog("");
            activity.pendingMessages.clear();
        }else if(intent.getAction().equals("addfriend")){
            // Saves messageDtos to the same "dto" + userId file that the delete paths write.
            activity.adapter.notifyDataSetChanged();
            // Write failures are only logged; the adapter has already been notified, so the screen
            // stays updated even when the file is not.
            try {
                FileStore.saveObject(AppConfig.sdcardYdsportDir, "dto"
                        + Application_ttd.getInstance().userId, activity.messageDtos);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if(intent.getAction().equals("clear")){

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("提示");
            builder.setMessage("删除此条记录");
            // The whole intent goes to the confirm listener, which reads its position extra only
            // when the user confirms.
            builder.setPositiveButton("确定",
                    new ClearMessageConfirmListener(this, intent));
            builder.setNegativeButton("取消",
                    new ClearMessageCancelListener(this));
            builder.show();
        }

    }
}
