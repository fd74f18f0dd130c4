/*
 * Wraps one list of ActionCityDto, null until set. Unlike most beans here it is not Serializable.
 */
package com.example.ydsport.bean;

import java.util.List;

/**
 * 直播搜索的一组筛选项（Live.ashx m=10：第 0 组时间，第 1 组城市）
 */
public class CityTimeDto {
	private List<ActionCityDto> listActionCityDto;

	public List<ActionCityDto> getListActionCityDto() {
		return listActionCityDto;
	}

	public void setListActionCityDto(List<ActionCityDto> listActionCityDto) {
		this.listActionCityDto = listActionCityDto;
	}
}
