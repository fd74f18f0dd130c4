/*
 * One fee line holding a title and an amount, both as strings. The capitalized field names match
 * the JSON keys, because Gson maps fields by name by default.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 报名费用明细（gson 从 Detail 数组填充）
 */
public class ActionDetilDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private String Title;
	private String Amount;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getAmount() {
		return Amount;
	}

	public void setAmount(String amount) {
		Amount = amount;
	}

}
