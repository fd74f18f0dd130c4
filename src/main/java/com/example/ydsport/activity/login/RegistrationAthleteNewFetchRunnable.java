/*
 * Background task that uploads the screen's newFile as a compressed picture, at the screen's
 * quality, to getUploadUrl(3). A non-empty reply is posted as 101006 with the reply attached; an
 * empty one is posted as 101007.
 */
package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.StringUtils;

class RegistrationAthleteNewFetchRunnable implements Runnable {
	final RegistrationAthleteNew host;

	RegistrationAthleteNewFetchRunnable(RegistrationAthleteNew registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void run() {
		// 0 marks the upload as running until the handler sets 1 on 101006 or -1 on 101007.
		this.host.isSuccess = 0;
		String msg = FileUploader.uploadCompressedPic(this.host.mContext, this.host.getUploadUrl(3), this.host.newFile, this.host.quality);
		if (StringUtils.isNotEmpty(msg)) {
			Message message = new Message();
			message.what = 101006;
			message.obj = msg;
			this.host.handler.sendMessage(message);
			return;
		}
		this.host.handler.sendEmptyMessage(101007);
	}
}
