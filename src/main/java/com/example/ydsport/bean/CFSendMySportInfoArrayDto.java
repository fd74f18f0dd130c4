/*
 * Takes Msg and RtCode from a JSON object at construction and exposes them read-only. RtCode is
 * kept as text, so callers compare it as a string.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 运动项目信息（lstRt）的一条
 */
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
