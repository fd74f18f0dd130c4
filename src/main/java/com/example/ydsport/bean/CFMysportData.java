/*
 * Reads Name, Url and Code from a JSON object once, at construction, and exposes them read-only.
 * optString never returns null, so no field is null even when a key is missing.
 */
package com.example.ydsport.bean;

import org.json.JSONObject;

import java.io.Serializable;

// 我的运动中的一项运动
public class CFMysportData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Name;
	private String Url;
	private String Code;

	public CFMysportData(JSONObject object) {
		Name = object.optString("Name");
		Url = object.optString("Url");
		Code = object.optString("Code");
	}

	public String getName() {
		return Name;
	}

	public String getUrl() {
		return Url;
	}

	public String getCode() {
		return Code;
	}
}
