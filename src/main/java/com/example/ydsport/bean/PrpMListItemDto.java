/*
 * Holds one list menu entry as four strings: an action name, image id, value and count, all set
 * and read through plain accessors.
 */
package com.example.ydsport.bean;

/**
 * 列表菜单的一项 (来自 xml 列表资源)
 */
public class PrpMListItemDto {
	private String actionName;
	private String imageId;
	private String value;
	/**
	 * Defaults to "0", so an entry whose count is never set returns "0" rather than null.
	 */
	private String count = "0";

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}
}
