/*
 * Parses a whole order-list response. It keeps the return code and message, and turns each element
 * of the Data array into a MyOrderInfoDto.
 */
package com.example.ydsport.bean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One page of the order list: RtCode, Msg and the orders of Data.
 */
public class MyOrderDto {
	private int RtCode;
	private String Msg;
	private ArrayList<MyOrderInfoDto> myOrderInfoDtos = new ArrayList<MyOrderInfoDto>();

	public MyOrderDto() {
	}
	public MyOrderDto(JSONObject jo) {
		RtCode = jo.optInt("RtCode");
		Msg = jo.optString("Msg");
		JSONArray data = jo.optJSONArray("Data");
		// An absent or non-array Data leaves the list empty, so an empty list alone does not tell
		// a failed call from one with no orders; RtCode and Msg carry that.
		for (int i = 0; data != null && i < data.length(); i++) {
			myOrderInfoDtos.add(new MyOrderInfoDto(data.optJSONObject(i)));
		}
	}
	public int getRtCode() {
		return RtCode;
	}
	public String getMsg() {
		return Msg;
	}
	public ArrayList<MyOrderInfoDto> getMyOrderInfoDtos() {
		return myOrderInfoDtos;
	}
}
