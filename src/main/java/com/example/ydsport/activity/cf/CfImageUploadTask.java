/*
 * Uploads a compressed image from imagePath to the upload URL keyed by device id, then sends the
 * server reply to uploadHandler, followed by a separate message whose what is 1.
 */
package com.example.ydsport.activity.cf;

import android.os.Message;

import com.example.ydsport.utils.AppConfig;
import com.example.ydsport.utils.DeviceUtils;
import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.LogUtils;

/**
 * 上传图片的线程
 */
class CfImageUploadTask implements Runnable {
	final CFMainActivity activity;
	private final String imagePath;

	CfImageUploadTask(CFMainActivity activity, String imagePath) {
		this.activity = activity;
		this.imagePath = imagePath;
	}

	@Override
	public void run() {
		System.out.println("----------------path----"+imagePath);
		String requestUrl = AppConfig.imageUploadUrl + DeviceUtils.getDeviceId(activity);
		String result = FileUploader.uploadCompressedPic(activity, requestUrl,
				imagePath, 80);
		// obtainMessage leaves what at 0, so the handler first sees what 0 carrying the reply text
		// and then an empty message with what 1.
		Message msg = activity.uploadHandler.obtainMessage();
		msg.obj = result;
		activity.uploadHandler.sendMessage(msg);
		LogUtils.printDebug("-----request-----" + result);
		try {
			activity.uploadHandler.sendEmptyMessage(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
