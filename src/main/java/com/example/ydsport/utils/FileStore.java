/*
 * Saves and loads objects by Java serialization under dir/name, with the login record given a
 * fixed file name and an in-memory cache. loadLoginDto reads the file once and keeps the result in
 * loginDto; saveObject clears that cache whenever it writes the login file, and reset clears it
 * too, so the next load rereads from disk.
 */
package com.example.ydsport.utils;

import com.example.ydsport.bean.LoginDto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象文件存储: 对象序列化后存为 dir/name
 */
public class FileStore {
	private static final String LOGIN_DTO = "logindto";
	// 已读出的登录信息, 退出时清掉
	private static LoginDto loginDto;

	public static Object readObject(String dir, String name) throws IOException, ClassNotFoundException {
		FileInputStream fis = new FileInputStream(new File(dir, name));
		try {
			ObjectInputStream in = new ObjectInputStream(fis);
			return in.readObject();
		} finally {
			fis.close();
		}
	}

	public static void saveObject(String dir, String name, Object obj) throws FileNotFoundException, IOException {
		File folder = new File(dir);
		folder.mkdirs();
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, name)));
		try {
			out.writeObject(obj);
		} finally {
			out.close();
		}
		if (LOGIN_DTO.equals(name)) {
			// Drops the cached copy so loadLoginDto picks up what was just written.
			loginDto = null;
		}
	}

	/**
	 * 本地保存的登录信息, 没有时为 null
	 */
	public static LoginDto loadLoginDto() {
		if (loginDto == null) {
			try {
				loginDto = (LoginDto) readObject(AppConfig.sdcardYdsportDir, LOGIN_DTO);
			} catch (Exception e) {
				// On any failure the cache stays null, so the next call tries the file again.
				return null;
			}
		}
		return loginDto;
	}

	public static void saveLoginDto(LoginDto dto) {
		try {
			saveObject(AppConfig.sdcardYdsportDir, LOGIN_DTO, dto);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除文件或整个目录
	 */
	public static void deleteFile(File file) {
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (File f : files) {
					// Children go first because a directory can only be deleted once it is empty.
					deleteFile(f);
				}
			}
		}
		file.delete();
	}

	public static void reset() {
		loginDto = null;
	}
}
