/*
 * Serializable type that declares no fields besides its version id.
 */
package com.example.ydsport.bean;

import java.io.Serializable;

/**
 * 登录信息的一部分（随 LoginDto 存入文件）
 */
public class PhoneImageDto implements Serializable {
	private static final long serialVersionUID = 1L;
}
