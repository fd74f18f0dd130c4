/*
 * Holds one chat or system message as a Serializable record of ids, display data and content. The
 * class does not check that chatMessageTyped matches which of message or image is filled. A type
 * of 2 with a null image is accepted as readily as a consistent one.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 一条聊天或系统消息
 */
public class IM implements Serializable {
	/**
	 * Pinned so that stored or passed messages still deserialize after the class gains fields.
	 */
	private static final long serialVersionUID = 1L;
	private int chatId;
	private int senderUserId;
	private int receiverUserId;
	// 会话对方的id
	private int chatUserId;
	/**
	 * Kept as text; ordering messages by this value compares strings, not times.
	 */
	private String time;
	private String chatName;
	private String chatLogo;
	// 文字内容或语音文件路径
	private String message;
	// 图片 (JPEG)
	private byte[] image;
	// 0 文字, 1 语音, 2 图片
	private int chatMessageTyped;
	// 1 未读
	private int isNew;

	public int getChatId() {
		return chatId;
	}

	public void setChatId(int chatId) {
		this.chatId = chatId;
	}

	public int getSenderUserId() {
		return senderUserId;
	}

	public void setSenderUserId(int senderUserId) {
		this.senderUserId = senderUserId;
	}

	public int getReceiverUserId() {
		return receiverUserId;
	}

	public void setReceiverUserId(int receiverUserId) {
		this.receiverUserId = receiverUserId;
	}

	public int getChatUserId() {
		return chatUserId;
	}

	public void setChatUserId(int chatUserId) {
		this.chatUserId = chatUserId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getChatName() {
		return chatName;
	}

	public void setChatName(String chatName) {
		this.chatName = chatName;
	}

	public String getChatLogo() {
		return chatLogo;
	}

	public void setChatLogo(String chatLogo) {
		this.chatLogo = chatLogo;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public byte[] getImage() {
		return image;
	}

	public void setImage(byte[] image) {
		this.image = image;
	}

	public int getChatMessageTyped() {
		return chatMessageTyped;
	}

	public void setChatMessageTyped(int chatMessageTyped) {
		this.chatMessageTyped = chatMessageTyped;
	}

	public int getIsNew() {
		return isNew;
	}

	public void setIsNew(int isNew) {
		this.isNew = isNew;
	}
}
