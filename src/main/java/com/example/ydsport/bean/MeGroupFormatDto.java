/*
 * Holds one grouping plan. GroupCount is fixed by the JSON constructor. The checked flag is
 * client-side state that is never read from JSON.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一个分组方案：组数与每组人数
 */
public class MeGroupFormatDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int GroupCount;
	private String Description;
	/**
	 * Starts false on both constructors.
	 */
	private boolean ifChecked;

	public MeGroupFormatDto() {
	}

	/**
	 * A missing GroupCount gives 0 and a missing Description gives empty text.
	 */
	public MeGroupFormatDto(JSONObject jo) {
		GroupCount = jo.optInt("GroupCount");
		Description = jo.optString("Description");
	}

	public int getGroupCount() {
		return GroupCount;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public boolean isIfChecked() {
		return ifChecked;
	}

	public void setIfChecked(boolean ifChecked) {
		this.ifChecked = ifChecked;
	}

}
