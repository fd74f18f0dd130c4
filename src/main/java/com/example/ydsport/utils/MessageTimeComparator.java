/*
 * Orders IM messages by plain string comparison of their time text. This matches chronological
 * order because the pattern is fixed-width and zero-padded. A null time is treated as the empty
 * string and sorts first.
 */
package com.example.ydsport.utils;

import com.example.ydsport.bean.IM;

import java.util.Comparator;

/**
 * 按时间 ("yyyy-MM-dd   HH:mm:ss") 从早到晚排消息
 */
public class MessageTimeComparator implements Comparator<IM> {

	@Override
	public int compare(IM lhs, IM rhs) {
		String t1 = lhs.getTime() == null ? "" : lhs.getTime();
		String t2 = rhs.getTime() == null ? "" : rhs.getTime();
		return t1.compareTo(t2);
	}
}
