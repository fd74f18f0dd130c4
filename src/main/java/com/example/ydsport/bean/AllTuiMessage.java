/*
 * One push message with id, user id, sender name, content, image URL, hash, time, an int style and
 * two booleans. userid, hash and sent have setters only, so they are written and serialized but
 * never read back through this class. The fixed serialVersionUID lets instances written to storage
 * be read back while the field layout stays compatible.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 一条推送消息（存入文件 dto<userId>）
 */
public class AllTuiMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	private int id;
	private int userid;
	private String name;
	private String content;
	private String imageurl;
	private String hash;
	private String time;
	private int style;
	private boolean sent;
	/**
	 * Both booleans stay false until they are set.
	 */
	private boolean flag;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImageurl() {
		return imageurl;
	}

	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public void setSent(boolean sent) {
		this.sent = sent;
	}

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

}
