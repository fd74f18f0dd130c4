/*
 * Serializable voucher record filled through setters. The amount is a double, the expiry stays the
 * string given, and the voucher kind is held twice, as the text type and the number typeId, with
 * nothing here keeping the two in step. The int fields are 0 until set.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 代金券
 */
public class VoucherList implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private double amount;
	private int enable;
	private String expireDate;
	private int isUsed;
	private String type;
	private int typeId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setEnable(int enable) {
		this.enable = enable;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public void setIsUsed(int isUsed) {
		this.isUsed = isUsed;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

}
