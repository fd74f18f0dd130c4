/*
 * Static string helpers for emptiness checks, trimming leading and trailing commas, and formatting
 * a distance.
 */
package com.example.ydsport.utils;

import java.util.Locale;

public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}

	/**
	 * 为空或只有空白
	 */
	public static boolean isBlank(String str) {
		// trim removes characters up to U+0020, so a string of only spaces, tabs or newlines
		// counts as blank.
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 去掉首尾的逗号: ",a,b," -> "a,b"
	 */
	public static String normalizePaths(String str) {
		if (str == null) {
			return "";
		}
		int start = 0;
		int end = str.length();
		// The two indices move inward; on an all-comma string such as ",,," they meet and the
		// result is empty.
		while (start < end && str.charAt(start) == ',') {
			start++;
		}
		while (end > start && str.charAt(end - 1) == ',') {
			end--;
		}
		return str.substring(start, end);
	}

	/**
	 * 距离 (公里), 保留两位小数
	 */
	public static String formatDistance(double km) {
		// Locale.US keeps a dot as the decimal separator; 3.456 gives "3.46km".
		return String.format(Locale.US, "%.2fkm", km);
	}
}
