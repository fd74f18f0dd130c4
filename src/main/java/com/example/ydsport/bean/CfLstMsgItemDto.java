package com.example.ydsport.bean;

import org.json.JSONObject;

import java.io.Serializable;

//CfLstMsgItemDto   消息锦囊 第二层的dto（某一天的一条动态）
public class CfLstMsgItemDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String content;
	private String title;
	private String imgUrl;
	private String msgId;

	public CfLstMsgItemDto(JSONObject jsonObj) {
		content = jsonObj.optString("Content");
		title = jsonObj.optString("Title");
		imgUrl = jsonObj.optString("ImgUrl");
		msgId = jsonObj.optString("MsgId");
	}

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getMsgId() {
		return msgId;
	}
}
