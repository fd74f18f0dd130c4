/*
 * The constructor is the only place the fields are set, and only label can be read back.
 */
package com.example.ydsport.bean;

/**
 * 日期导航条的一项
 */
public class DateItem {
	private int id;
	private String url;
	private String label;

	public DateItem(int id, String url, String label) {
		this.id = id;
		this.url = url;
		this.label = label;
	}

	public String getLabel() {
		return label;
	}
}
