/*
 * On a background thread, obtains the share thumbnail from the helper's imgUrl. The bundled app
 * icon is used when the URL is empty or the download gives null. The bitmap is handed to the
 * helper's handler as message 1 carrying the scene, and ShareHandler finishes the send there.
 */
package com.example.ydsport.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import com.example.ydsport.R;
import com.example.ydsport.utils.StringUtils;
import com.example.ydsport.utils.DialogUtils;

/**
 * 加载缩略图
 * 
 */
class ThumbnailLoader implements Runnable {
    private final Context context;
    final WxShareHelper host;
	private final int scene;
	ThumbnailLoader(WxShareHelper host, Context context, int scene) {
            this.host = host;
		this.context = context;
		this.scene = scene;
	}

	@Override
	public void run() {
		Bitmap bmp;
		// An empty URL skips the network call entirely.
		if (StringUtils.isEmpty(host.imgUrl)) {
			bmp = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.iconlogo);
		} else {
			bmp = DialogUtils.loadBitmap(host.imgUrl);
		}
		// 图片取不到时也用应用图标（ShareHandler要缩放它）
		if (bmp == null) {
			bmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.iconlogo);
		}

		Message msg = new Message();
		msg.what = 1;
		// The scene travels in arg1 so ShareHandler can choose chat (0) or timeline.
		msg.arg1 = scene;
		msg.obj = bmp;
		host.handler.sendMessage(msg);
	}
}
