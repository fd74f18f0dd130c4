package com.example.ydsport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One filter group of a ranking (title and its choices), passed as extra "senior".
 */
public class MeSeniorDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Title;
	private List<lstSubInfoDto> lstSubInfoDto;

	public String getTitle() {
		return Title;
	}
	public List<lstSubInfoDto> getLstSubInfoDto() {
		return lstSubInfoDto;
	}
}
