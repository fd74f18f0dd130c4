/*
 * Removes a single trailing comma from a list string; null, and strings without a trailing comma,
 * come back unchanged.
 */
package com.example.ydsport.utils;

public class CipherUtils {

	/**
	 * 去掉列表末尾的逗号: "1,2," -> "1,2"
	 */
	public static String trimTrailingComma(String str) {
		if (str != null && str.endsWith(",")) {
			return str.substring(0, str.length() - 1);
		}
		return str;
	}
}
