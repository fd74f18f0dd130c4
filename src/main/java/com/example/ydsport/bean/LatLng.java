/*
 * Latitude and longitude kept as unparsed strings, reached through getLAt/setLAt and
 * getLng/setLng.
 */
package com.example.ydsport.bean;

/**
 * 一次定位的经纬度（文本形式）
 */
public class LatLng {
	private String lAt;
	private String lng;

	public String getLAt() {
		return lAt;
	}

	public void setLAt(String lAt) {
		this.lAt = lAt;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}
}
