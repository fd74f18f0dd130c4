/*
 * Builds one dated group of messages from JSON: getDate is read with optString, and each element
 * of the lstMsg array becomes a CfLstMsgItemDto, kept in array order.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//CfLstMsgDto   消息锦囊 第一层的dto
public class CfLstMsgDto implements Serializable {
	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	// 日期
	private String getDate;

	public String getGetDate() {
		return getDate;
	}

	public void setGetDate(String getDate) {
		this.getDate = getDate;
	}

	public List<CfLstMsgItemDto> getCfLstMsgItemDto() {
		return CfLstMsgItemDto;
	}

	public void setCfLstMsgItemDto(List<CfLstMsgItemDto> CfLstMsgItemDto) {
		this.CfLstMsgItemDto = CfLstMsgItemDto;
	}

	// item中数据
	private List<CfLstMsgItemDto> CfLstMsgItemDto;

	public CfLstMsgDto(JSONObject jsonObj) {
		try {
			getDate = jsonObj.optString("getDate");
			// If lstMsg is missing or not an array, this throws before the list is created, so the
			// item list stays null. A failure on a later element keeps only the items parsed
			// before it.
			JSONArray array = jsonObj.getJSONArray("lstMsg");
			CfLstMsgItemDto = new ArrayList<CfLstMsgItemDto>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObject = array.getJSONObject(i);
				CfLstMsgItemDto msgItemDto = new CfLstMsgItemDto(jsonObject);
				CfLstMsgItemDto.add(msgItemDto);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
