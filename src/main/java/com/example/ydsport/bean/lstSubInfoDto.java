package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * One choice of a ranking filter group: the text shown and the query fragment it adds.
 */
public class lstSubInfoDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Content;
	private String Value;

	public String getContent() {
		return Content;
	}
	public String getValue() {
		return Value;
	}
}
