/*
 * Pins the comma-terminated id list rules. isAbsent matches whole entries only, and an empty or
 * null list holds nothing. The trailing and leading comma trimming helpers are checked too.
 */
package com.example.ydsport.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The comma-terminated id lists ("34,12,") the chat list and the match forms keep. */
public class IdListUtilsTest {

	@Test
	public void idListRules() {
		assertFalse(IdListUtils.isAbsent("34,12,", "12"));
		assertFalse(IdListUtils.isAbsent("34,12,", "34"));
		assertTrue(IdListUtils.isAbsent("34,12,", "2"));
		assertTrue(IdListUtils.isAbsent("", "2"));
		assertTrue(IdListUtils.isAbsent(null, "2"));

		assertEquals("34,", IdListUtils.removeId("34,12,", "12"));
		assertEquals("12,", IdListUtils.removeId("34,12,", "34"));
		// "34" is not removed from "134,12,", since only a whole entry between commas counts.
		assertEquals("134,12,", IdListUtils.removeId("134,12,", "34"));
	}

	@Test
	public void listTextRules() {
		assertEquals("1,2", CipherUtils.trimTrailingComma("1,2,"));
		assertEquals("1,2", CipherUtils.trimTrailingComma("1,2"));
		assertEquals("a,b", StringUtils.normalizePaths(",a,b"));
		assertEquals("", StringUtils.normalizePaths(","));
	}
}
