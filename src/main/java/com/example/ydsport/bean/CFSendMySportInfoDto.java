/*
 * Serializable bean for one entry of an lstArcheryBaseInfo array. The JSON constructor reads Code,
 * Value and Content with optString, so absent keys become empty strings, and it builds one
 * CFSendMySportInfoArrayDto per object in lstRt.
 */
package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CFSendMySportInfoDto implements Serializable{
	 private String Code ;
	 private String Value ;
	 private String Content ;
	 private ArrayList<CFSendMySportInfoArrayDto> lstRt;
	 private static final long serialVersionUID = 1L;
	 
	public CFSendMySportInfoDto() {
		super();
	}
	
	public CFSendMySportInfoDto(JSONObject object) {
		Code = object.optString("Code");
		Value=object.optString("Value");
		 Content=object.optString("Content");
		 // Created before parsing, so after this constructor lstRt is never null, even when lstRt
		 // is absent or is not an array.
		 lstRt=new ArrayList<CFSendMySportInfoArrayDto>();
		 try {
			JSONArray array = object.optJSONArray("lstRt");
	    	if(array!=null&&array.length()>0){
	    		for (int i = 0; i < array.length(); i++) {
	    			// Skipping non-objects here means getJSONObject below cannot fail for this
	    			// index.
	    			if (array.optJSONObject(i) == null) {
	    				continue;
	    			}
					CFSendMySportInfoArrayDto dto = new CFSendMySportInfoArrayDto(array.getJSONObject(i));
					lstRt.add(dto);
				}
	    	}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	    	 
	}

	public String getCode() {
		return Code;
	}

	public String getContent() {
		return Content;
	}

	public ArrayList<CFSendMySportInfoArrayDto> getLstRt() {
		return lstRt;
	}

	public String getValue() {
		return Value;
	}

	public void setCode(String code) {
		Code = code;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setLstRt(ArrayList<CFSendMySportInfoArrayDto> lstRt) {
		this.lstRt = lstRt;
	}

	public void setValue(String value) {
		Value = value;
	}
	 
	 
}
