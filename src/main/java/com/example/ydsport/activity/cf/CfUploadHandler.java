/*
 * Shows the uploaded cover in coverImage when a URL comes back, and a failure toast when
 * StringUtils.isEmpty reports the URL empty.
 */
package com.example.ydsport.activity.cf;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.example.ydsport.utils.ImageLoader2;
import com.example.ydsport.utils.StringUtils;

/**
 * 封面上传：what 0 带回图片地址，what 1 表示上传结束
 */
class CfUploadHandler extends Handler {
	final CFMainActivity activity;

	CfUploadHandler(CFMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only what 0 is acted on; what 1 and any other code pass through with nothing done.
		if (msg.what == 0) {
			String url = (String) msg.obj;
			if (StringUtils.isEmpty(url)) {
				Toast.makeText(activity, "上传失败", Toast.LENGTH_SHORT).show();
			} else {
				ImageLoader2.displayImage(activity.coverImage, url);
			}
		}
	}
}
