/*
 * Forgiving string-to-date and date-to-millisecond conversions where bad input gives null or 0
 * instead of throwing.
 */
package com.example.ydsport.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

	/**
	 * 解析 "yyyy-MM-dd HH:mm:ss" (日期与时间之间可有多个空格); 解析不了时返回 null
	 */
	public static Date parseDate(String str) {
		if (str == null) {
			return null;
		}
		try {
			// Runs of whitespace collapse to one space, so two spaces between the date and the
			// time still match the pattern.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str.trim().replaceAll("\\s+", " "));
		} catch (ParseException e) {
			return null;
		}
	}

	public static long toMillis(Date date) {
		// A null date maps to 0.
		return date == null ? 0 : date.getTime();
	}
}
