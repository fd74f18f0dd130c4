package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * One voucher of the wallet reply (VoucherList item).
 */
public class MyTicketInfoDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Name;
	private String Amount;
	private String ExpireDate;
	private String Type;

	public MyTicketInfoDto(JSONObject jo) {
		Id = jo.optInt("Id");
		Name = jo.optString("Name");
		Amount = jo.optString("Amount");
		ExpireDate = jo.optString("ExpireDate");
		Type = jo.optString("Type");
	}
	public int getId() {
		return Id;
	}
	public String getName() {
		return Name;
	}
	public String getAmount() {
		return Amount;
	}
	public String getExpireDate() {
		return ExpireDate;
	}
	public String getType() {
		return Type;
	}
}
