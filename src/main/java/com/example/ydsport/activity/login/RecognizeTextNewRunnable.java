/*
 * Sends the saved card image, on a worker thread, to the infoServer text-recognition endpoint as a
 * multipart POST with form field m=1. The reply string is posted to RegistraGetCameraPhotoActNew's
 * uploadHandler as message 1001, where the name and number are stored.
 */
package com.example.ydsport.activity.login;

import android.os.Environment;
import android.os.Message;

import com.example.ydsport.utils.LogUtils;
import com.example.ydsport.utils.MultipartUtil;
import com.example.ydsport.utils.AppConfig;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RecognizeTextNewRunnable implements Runnable {
    final RegistraGetCameraPhotoActNew activity;

    RecognizeTextNewRunnable(RegistraGetCameraPhotoActNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // Pauses one second on this worker thread before the file is read. The UI thread is
            // not blocked by this wait.
            Thread.sleep(1000L);
            URL url = new URL(AppConfig.infoServer + "/realtime/regonizetext");
            Map<String, String> textMap = new HashMap<>();
            textMap.put("m", "1");
            List<File> fileList = new ArrayList<>();
            // The path ydsport/imageCameraShibie.png under external storage is fixed, so the image
            // must be written there before this runs.
            fileList.add(new File(new StringBuilder(String.valueOf(Environment
                    .getExternalStorageDirectory().getAbsolutePath())).append(File.separator).append("ydsport")
                    .append(File.separator).append("imageCameraShibie.png").toString()));
            String requeString = MultipartUtil.postMultipart(url, textMap, fileList);
            LogUtils.printDebug("-------requeString-----" + requeString);
            Message message = new Message();
            message.what = 1001;
            message.obj = requeString;
            this.activity.uploadHandler.sendMessage(message);
        } catch (Exception e) {
            // Any failure, including interruption or a network error, is only printed. No message
            // is posted, so this request never dismisses the wait dialog.
            e.printStackTrace();
        }
    }
}
