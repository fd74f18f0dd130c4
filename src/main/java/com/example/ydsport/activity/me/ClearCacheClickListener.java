/*
 * Clears cached data when the item is tapped. The activity's cache helper drops its disk cache,
 * then the app directory on external storage is deleted and an empty per-user IM file is written
 * back.
 */
package com.example.ydsport.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.Application_ttd;
import com.example.ydsport.utils.FileStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

class ClearCacheClickListener implements View.OnClickListener {
    final MySetAct activity;

    ClearCacheClickListener(MySetAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cacheHelper.clearDiskCache();
        // This deletes the whole app directory, so the IM file can only be recreated after this
        // step, not before it.
        FileStore.deleteFile(new File(AppConfig.sdcardYdsportDir));
        // recreate an empty IM file for the current user
        try {
            // The file name is the current userId with "IM" appended; for example, userId 42 gives
            // "42IM".
            FileStore.saveObject(AppConfig.sdcardYdsportDir, Application_ttd.getInstance().userId + "IM", "");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Sent after the IM file is rewritten. Like the toast below, it also goes out when that
        // save threw, since both catches only print the error.
        activity.sendBroadcast(new Intent("im"));
        Toast.makeText(activity, "清理完成", Toast.LENGTH_LONG).show();
    }
}
