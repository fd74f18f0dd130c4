/*
 * Plain holder for one friend group, with a group id, group name and member list. Callers set all
 * of them through setters, since there is no parsing constructor.
 */
package com.example.ydsport.bean;

import java.util.List;

/**
 * 好友分组（UserHandle m=28：GroupId、GroupName、lstRtUser）
 */
public class NearByDto {
	private int GroupId;
	private String GroupName;
	private List<NbLstMsgDto> listNbLstMsgDto;

	public void setGroupId(int groupId) {
		GroupId = groupId;
	}

	public String getGroupName() {
		return GroupName;
	}

	public void setGroupName(String groupName) {
		GroupName = groupName;
	}

	public List<NbLstMsgDto> getListNbLstMsgDto() {
		return listNbLstMsgDto;
	}

	public void setListNbLstMsgDto(List<NbLstMsgDto> listNbLstMsgDto) {
		this.listNbLstMsgDto = listNbLstMsgDto;
	}
}
