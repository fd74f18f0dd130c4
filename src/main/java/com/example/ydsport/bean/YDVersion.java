/*
 * Version record parsed from JSON with getString and getInt, so unlike the opt-based beans a
 * missing or mistyped url, versionName or versionCode makes the constructor throw JSONException
 * instead of falling back to a default.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新版本信息（update.ashx m=0 的回复）
 */
public class YDVersion implements Serializable {
	private static final long serialVersionUID = 1L;

	private String url;// apk 下载地址
	private String versionName;
	private int versionCode;

	public YDVersion(JSONObject json) throws JSONException {
		url = json.getString("url");
		versionName = json.getString("versionName");
		versionCode = json.getInt("versionCode");
	}

	public String getUrl() {
		return url;
	}

	public String getVersionName() {
		return versionName;
	}

	public int getVersionCode() {
		return versionCode;
	}
}
