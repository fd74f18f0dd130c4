/*
 * Holds the event shown on the grouping-plan page and the plans offered for it. Only Count can
 * change after construction. The names are fixed by the JSON constructor.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择分组方案页的比赛项目信息
 */
public class MeChooseGroupingPlanDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String EventItemName;
	private String MatchName;
	private int Count;
	private ArrayList<MeGroupFormatDto> Formats = new ArrayList<MeGroupFormatDto>();

	public MeChooseGroupingPlanDto() {
	}

	/**
	 * Missing keys give empty names and a Count of 0. A missing Formats array leaves the format
	 * list empty rather than null.
	 */
	public MeChooseGroupingPlanDto(JSONObject jo) {
		EventItemName = jo.optString("EventItemName");
		MatchName = jo.optString("MatchName");
		Count = jo.optInt("Count");
		JSONArray FormatsArray = jo.optJSONArray("Formats");
		// Adds one MeGroupFormatDto per element, in JSON order.
		for (int i = 0; FormatsArray != null && i < FormatsArray.length(); i++) Formats.add(new MeGroupFormatDto(FormatsArray.optJSONObject(i)));
	}

	public String getEventItemName() {
		return EventItemName;
	}

	public String getMatchName() {
		return MatchName;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int Count) {
		this.Count = Count;
	}

	/**
	 * Returns the live list, so a caller's ifChecked changes on its items stay in this object.
	 */
	public ArrayList<MeGroupFormatDto> getFormats() {
		return Formats;
	}

}
