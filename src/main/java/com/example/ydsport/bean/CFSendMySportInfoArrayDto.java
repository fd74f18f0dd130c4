package com.example.ydsport.bean;

import org.json.JSONObject;

import java.io.Serializable;

// 成绩项选项下的细分（lstRt 中的一项）
public class CFSendMySportInfoArrayDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Msg;
	private String RtCode;

	public CFSendMySportInfoArrayDto(JSONObject object) {
		Msg = object.optString("Msg");
		RtCode = object.optString("RtCode");
	}

	public String getMsg() {
		return Msg;
	}

	public String getRtCode() {
		return RtCode;
	}
}
