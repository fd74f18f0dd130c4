/*
 * Reads one voucher from JSON: its id, name, amount, expiry date and type. These are fixed at
 * construction and exposed only through getters.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 一张代金券（钱包 VoucherList 的一条）
 */
public class MyTicketInfoDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private int Id;
	private String Name;
	private double Amount;
	private String ExpireDate;
	private String Type;

	public MyTicketInfoDto(JSONObject jo) {
		Id = jo.optInt("Id");
		Name = jo.optString("Name");
		// optDouble yields NaN, not 0, when Amount is missing or not a number, and any arithmetic
		// on that amount then also gives NaN.
		Amount = jo.optDouble("Amount");
		ExpireDate = jo.optString("ExpireDate");
		Type = jo.optString("Type");
	}

	public int getId() {
		return Id;
	}

	public String getName() {
		return Name;
	}

	public double getAmount() {
		return Amount;
	}

	public String getExpireDate() {
		return ExpireDate;
	}

	public String getType() {
		return Type;
	}
}
