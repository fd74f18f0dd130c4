package com.example.ydsport.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.example.ydsport.bean.CfMainDto;

/**
 * 分享面板：微信好友、微信朋友圈、QQ好友、QQ空间。给了动态就按动态的类型组织分享内容，
 * 否则用给定的标题、内容、图片和网页地址。
 */
public class WeChatShareHelper {
	final Activity activity;
	final View anchor;
	String title;
	String content;
	String imgUrl;
	String webUrl;
	CfMainDto mainDto;

	public WeChatShareHelper(Activity activity, View anchor, String title, String content, String imgUrl,
			String webUrl) {
		this.activity = activity;
		this.anchor = anchor;
		this.title = title;
		this.content = content == null ? "" : content;
		this.imgUrl = imgUrl;
		this.webUrl = webUrl;
	}

	public WeChatShareHelper(Activity activity, View anchor, CfMainDto mainDto) {
		this.activity = activity;
		this.anchor = anchor;
		this.mainDto = mainDto;
	}

	public void share() {
		new AlertDialog.Builder(activity).setTitle("分享到")
				.setItems(new String[] { "微信好友", "微信朋友圈", "QQ好友", "QQ空间" }, new ShareItemListener(this))
				.setNegativeButton("取消", null).show();
	}

	/** 0 微信好友，1 朋友圈，2 QQ，3 QQ空间 */
	final void shareTo(int which) {
		switch (which) {
		case 0:
		case 1:
			if (mainDto != null) {
				WxShareHelper.getInstance().shareDto(which, activity, mainDto);
			} else {
				WxShareHelper.getInstance().shareWeb(which, activity, title, content, imgUrl, webUrl);
			}
			break;
		case 2:
			if (mainDto != null) {
				QqShareHelper.getInstance().shareDto(1, activity, mainDto);
			} else {
				QqShareHelper.getInstance().shareContent(2, activity, title, content, imgUrl, webUrl);
			}
			break;
		case 3:
			if (mainDto != null) {
				QzoneShareHelper.getInstance().shareDto(1, activity, mainDto);
			} else {
				QzoneShareHelper.getInstance().shareContent(2, activity, title, content, imgUrl, webUrl);
			}
			break;
		}
	}
}
