package com.example.ydsport.utils;

/**
 * 以逗号结尾的 id 列表 ("34,12,")
 */
public class IdListUtils {

	/**
	 * id 不在列表里
	 */
	public static boolean isAbsent(String list, String id) {
		if (list == null || id == null) {
			return true;
		}
		// Prefixing a comma lets the first id match too: ",34,12," contains ",12," but not ",2,".
		return !("," + list).contains("," + id + ",");
	}

	/**
	 * 从列表中去掉 id, 其余保持以逗号结尾
	 */
	public static String removeId(String list, String id) {
		if (list == null) {
			return "";
		}
		// Removing "34" from "34,12," turns ",34,12," into ",12,", and dropping the prefix comma
		// leaves "12,".
		String result = ("," + list).replace("," + id + ",", ",");
		return result.substring(1);
	}
}
