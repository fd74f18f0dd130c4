/*
 * gson matches JSON keys to field names by default, so the key must be spelled Value.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 个人资料的一项（gson 从 Descriptions 数组填充）
 */
public class LoginDeItemsDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private String Value;

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

}
