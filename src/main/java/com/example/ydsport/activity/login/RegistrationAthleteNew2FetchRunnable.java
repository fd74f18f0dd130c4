package com.example.ydsport.activity.login;

import android.os.Message;

import com.example.ydsport.utils.FileUploader;
import com.example.ydsport.utils.StringUtils;

class RegistrationAthleteNew2FetchRunnable implements Runnable {
	final RegistrationAthleteNew2 host;

	RegistrationAthleteNew2FetchRunnable(RegistrationAthleteNew2 registrationAthleteNew) {
		this.host = registrationAthleteNew;
	}

	@Override
	public void run() {
		// uploadState stays 0 while the upload runs. The handler then sets it to 1 with a URL, or
		// to -1.
		this.host.uploadState = 0;
		String msg = FileUploader.uploadCompressedPic(this.host.context, this.host.buildUploadUrl(3), this.host.uploadPath, 80);
		// An empty upload result counts as failure and is reported as 101007.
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
