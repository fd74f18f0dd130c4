/*
 * Serializable holder for a wallet's cash amount, kept as a string, and its list of vouchers. Both
 * are filled through setters rather than parsed from JSON.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包：余额和代金券
 */
public class MeMoyDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private String cash;
	private List<VoucherList> voucherList;

	public String getCash() {
		return cash;
	}

	public void setCash(String cash) {
		this.cash = cash;
	}

	public List<VoucherList> getVoucherList() {
		return voucherList;
	}

	public void setVoucherList(List<VoucherList> voucherList) {
		this.voucherList = voucherList;
	}

}
