/*
 * Uploads the chosen logo file through FileUploader and posts the returned URL as message 1. This
 * keeps it apart from the create response, which arrives on the same handler as message 2.
 */
package com.example.ydsport.activity.me;

import com.example.ydsport.utils.FileUploader;

/**
 * 上传队徽
 */
class TeamLogoUploadRequest implements Runnable {
	final MeMyTeamCreateAct activity;
	private final String path;

	TeamLogoUploadRequest(MeMyTeamCreateAct activity, String path) {
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void run() {
		String url = FileUploader.uploadCompressedPic(activity, activity.uploadUrl, path, 80);
		activity.handler.sendMessage(activity.handler.obtainMessage(1, url));
	}
}
