/*
 * Checks ImDao's conversation queries and unread counts on the Robolectric app database. Four
 * messages for two chat users with mixed isNew flags are saved, then per-user listing,
 * latest-message lookup and the unread counts are compared before and after one conversation is
 * cleared; a second test covers a user with no rows.
 */
package com.example.ydsport.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.ydsport.bean.IM;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImDaoTest {

	/**
	 * Sender and chat user share the id, and the seconds digit is the message length, so "a" gets
	 * :01 and "dddd" gets :04, giving later messages later times.
	 */
	private static IM im(int chatUserId, String message, int isNew) {
		IM im = new IM();
		im.setChatUserId(chatUserId);
		im.setSenderUserId(chatUserId);
		im.setMessage(message);
		im.setTime("2024-01-01   10:00:0" + message.length());
		im.setIsNew(isNew);
		return im;
	}

	@Test
	public void conversationQueriesAndUnreadCounts() {
		ImDao dao = new ImDao(RuntimeEnvironment.getApplication());
		dao.saveMessage("", im(7, "a", 1));
		dao.saveMessage("", im(8, "bb", 1));
		dao.saveMessage("", im(7, "ccc", 1));
		dao.saveMessage("", im(7, "dddd", 0));

		// User 7 has three rows, two of them with isNew 1; with 0 all three come back oldest
		// first, with 1 two of them.
		List<IM> messages = dao.getMessages(7, 0);
		assertEquals(3, messages.size());
		assertEquals("a", messages.get(0).getMessage());
		assertEquals(2, dao.getMessages(7, 1).size());
		assertEquals("dddd", dao.getLatestMessage(7, 0).getMessage());

		// Unread counts rows with isNew 1: "a" and "ccc" for user 7, plus "bb" for user 8 makes 3;
		// clearing user 7 leaves only user 8's.
		assertEquals(2, dao.countUnreadByUser(7));
		assertEquals(3, dao.countUnread());
		dao.clearUnread(7);
		assertEquals(0, dao.countUnreadByUser(7));
		assertEquals(1, dao.countUnread());
	}

	@Test
	public void latestMessageOfEmptyConversationIsEmptyNotNull() {
		ImDao dao = new ImDao(RuntimeEnvironment.getApplication());
		// For no rows the DAO answers an empty IM rather than null, so reading its message gives
		// null without a NullPointerException.
		IM none = dao.getLatestMessage(42, 0);
		assertNull(none.getMessage());
		assertEquals(0, dao.getMessages(42, 0).size());
	}
}
