/*
 * Holds one gift won by shaking, either built empty or read from a JSON object. After construction
 * only Name and ActName can be changed. The other fields are fixed by the JSON constructor.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A gift won by shaking (shake m=6 reply, m=7 items).
 */
public class GiftDescriptDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int Id;
	private String Name;
	private String ActName;
	private String Url;
	private String CreatedDate;
	private String GetAwardDate;
	private String GetAwardAddress;
	private int HasSent;

	/**
	 * Leaves every field at its default: the ints at 0 and the strings null.
	 */
	public GiftDescriptDto() {
	}
	/**
	 * Absent keys do not throw. Ints fall back to 0 and strings to empty text. A null jo throws
	 * NullPointerException on the first optInt.
	 */
	public GiftDescriptDto(JSONObject jo) {
		Id = jo.optInt("Id");
		Name = jo.optString("Name");
		ActName = jo.optString("ActName");
		Url = jo.optString("Url");
		CreatedDate = jo.optString("CreatedDate");
		GetAwardDate = jo.optString("GetAwardDate");
		GetAwardAddress = jo.optString("GetAwardAddress");
		// Kept as a raw int, not a boolean; any value the server sends is stored unchanged.
		HasSent = jo.optInt("HasSent");
	}
	public int getId() {
		return Id;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getActName() {
		return ActName;
	}
	public void setActName(String actName) {
		ActName = actName;
	}
	public String getUrl() {
		return Url;
	}
	public String getCreatedDate() {
		return CreatedDate;
	}
	public String getGetAwardDate() {
		return GetAwardDate;
	}
	public String getGetAwardAddress() {
		return GetAwardAddress;
	}
	public int getHasSent() {
		return HasSent;
	}
}
