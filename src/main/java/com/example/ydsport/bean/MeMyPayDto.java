/*
 * Reads one payment record's trade number, total price and creation date from JSON as strings;
 * missing keys become empty strings.
 */
package com.example.ydsport.bean;

import org.json.JSONObject;

/**
 * One bill of Match m=26.
 */
public class MeMyPayDto {
	private String TradeNum;
	private String TotalPrice;
	private String CreatedDate;

	public MeMyPayDto(JSONObject jo) {
		TradeNum = jo.optString("TradeNum");
		TotalPrice = jo.optString("TotalPrice");
		CreatedDate = jo.optString("CreatedDate");
	}
	public String getTradeNum() {
		return TradeNum;
	}
	public String getTotalPrice() {
		return TotalPrice;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
}
