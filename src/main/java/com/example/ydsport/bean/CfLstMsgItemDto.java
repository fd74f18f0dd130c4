/*
 * Copies MsgId, Title, Content and ImgUrl from a JSON object when constructed and exposes them
 * read-only. optString never returns null, so every field holds text even when a key is missing.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 动态消息列表（lstMsg）的一条
 */
public class CfLstMsgItemDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private String MsgId;
	private String Title;
	private String Content;
	private String ImgUrl;

	public CfLstMsgItemDto(JSONObject jsonObj) {
		MsgId = jsonObj.optString("MsgId");
		Title = jsonObj.optString("Title");
		Content = jsonObj.optString("Content");
		ImgUrl = jsonObj.optString("ImgUrl");
	}

	public String getMsgId() {
		return MsgId;
	}

	public String getTitle() {
		return Title;
	}

	public String getContent() {
		return Content;
	}

	public String getImgUrl() {
		return ImgUrl;
	}
}
