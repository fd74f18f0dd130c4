/*
 * Holds one order record, built either empty or from a JSONObject. The JSON constructor reads each
 * scalar with opt* calls, so a missing key gives 0 or "" instead of an error, then copies the
 * "MPCIds" array into a new list. Both constructors leave MPCIds as a non-null list, and only
 * setMPCIds can replace it with whatever the caller passes.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyOrderInfoDto implements Serializable{
	private static final long serialVersionUID = 1L;
	private int HasPaid;
	public MyOrderInfoDto() {
		super();
		MPCIds = new ArrayList<String>();
	}
	public MyOrderInfoDto(JSONObject jo) {
		super();
		HasPaid = jo.optInt("HasPaid");
		TypeId = jo.optInt("TypeId");
		BillId = jo.optString("BillId");
		TotalAmount = jo.optString("TotalAmount");
		CreatedDate = jo.optString("CreatedDate");
		Description = jo.optString("Description");
		TypeName = jo.optString("TypeName");
		// The list is created before the try so it exists even when "MPCIds" is absent or not an
		// array. In that case the JSONException is printed and the list stays empty, and any
		// strings added before a failing getString are kept.
		MPCIds = new ArrayList<String>();
		try {
			JSONArray mpcidsJA = jo.getJSONArray("MPCIds");
			for(int i=0;i<mpcidsJA.length();i++){
				MPCIds.add(mpcidsJA.getString(i));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	private int TypeId;
	private String BillId;
	private String TotalAmount;
	private String CreatedDate;
	/**
	 * 交易描述
	 */
	private String Description;
	private String TypeName;
	private ArrayList<String> MPCIds;
	
    public String getBillId() {
		return BillId;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public String getDescription() {
		return Description;
	}
	public int getHasPaid() {
		return HasPaid;
	}
	/**
	 * Returns the stored list itself, so a caller that adds or removes ids changes this object.
	 */
	public ArrayList<String> getMPCIds() {
		return MPCIds;
	}
	public String getTotalAmount() {
		return TotalAmount;
	}
	public int getTypeId() {
		return TypeId;
	}
	public String getTypeName() {
		return TypeName;
	}
	public void setBillId(String billId) {
		BillId = billId;
	}
	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setHasPaid(int hasPaid) {
		HasPaid = hasPaid;
	}
	public void setMPCIds(ArrayList<String> mPCIds) {
		MPCIds = mPCIds;
	}
	public void setTotalAmount(String totalAmount) {
		TotalAmount = totalAmount;
	}
	public void setTypeId(int typeId) {
		TypeId = typeId;
	}
	public void setTypeName(String typeName) {
		TypeName = typeName;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
