/*
 * Two-field reply holder filled through setters; the total price is kept as the server's text, not
 * as a number.
 */
package com.example.ydsport.bean;

/**
 * 陪练下单 / 查看订单的回复：RtCode 1 为成功，TotalPrice 为总价
 */
public class TrainOrderDto {
	private int rtCode;
	private String totalPrice;

	public int getRtCode() {
		return rtCode;
	}

	public void setRtCode(int rtCode) {
		this.rtCode = rtCode;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
}
