/*
 * Holds one ranking entry with a type name, name, description and creation date, all strings read
 * from JSON, with empty strings for missing keys. The no-argument constructor and the setters let
 * callers build an entry without JSON.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 排名中的一项
 */
public class MeRankingDataDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String TypeName;
	private String Name;
	private String Description;
	private String CreatedDate;

	public MeRankingDataDto() {
	}

	/**
	 * Every field is copied straight from the object with no parsing, so CreatedDate keeps
	 * whatever text format the JSON uses.
	 */
	public MeRankingDataDto(JSONObject jo) {
		TypeName = jo.optString("TypeName");
		Name = jo.optString("Name");
		Description = jo.optString("Description");
		CreatedDate = jo.optString("CreatedDate");
	}

	public String getTypeName() {
		return TypeName;
	}

	public void setTypeName(String TypeName) {
		this.TypeName = TypeName;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String Description) {
		this.Description = Description;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public void setCreatedDate(String CreatedDate) {
		this.CreatedDate = CreatedDate;
	}

}
