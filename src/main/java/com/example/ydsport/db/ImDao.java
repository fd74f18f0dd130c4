/*
 * Stores chat messages in one SQLite table and reads them back per conversation, keyed by
 * chatUserId. Rows are ordered by the autoincrement _id, so insertion order is message order.
 * Every public method is synchronized on the instance, so calls through one ImDao run one at a
 * time. Unread state lives in the isNew column: the count methods count rows with isNew = 1, and
 * clearUnread sets it to 0 for a whole conversation.
 */
package com.example.ydsport.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.example.ydsport.bean.IM;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息的本地存储 (SQLite)
 */
public class ImDao extends SQLiteOpenHelper {
	private static final String TABLE = "im";
	/**
	 * Order matters: read maps cursor indexes 0 to 10 onto these columns in exactly this sequence,
	 * so any change here must be mirrored there.
	 */
	private static final String COLUMNS = "_id, senderUserId, receiverUserId, chatUserId, time, chatName, chatLogo, message, image, chatMessageTyped, isNew";

	public ImDao(Context context) {
		super(context, "ydsport_im.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, senderUserId INTEGER, receiverUserId INTEGER,"
				+ " chatUserId INTEGER, time TEXT, chatName TEXT, chatLogo TEXT, message TEXT, image BLOB,"
				+ " chatMessageTyped INTEGER, isNew INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 保存一条消息; 调用方第一个参数都传 ""
	 */
	public synchronized void saveMessage(String unused, IM im) {
		ContentValues values = new ContentValues();
		values.put("senderUserId", im.getSenderUserId());
		values.put("receiverUserId", im.getReceiverUserId());
		values.put("chatUserId", im.getChatUserId());
		values.put("time", im.getTime());
		values.put("chatName", im.getChatName());
		values.put("chatLogo", im.getChatLogo());
		values.put("message", im.getMessage());
		values.put("image", im.getImage());
		values.put("chatMessageTyped", im.getChatMessageTyped());
		values.put("isNew", im.getIsNew());
		// insert returns the new row id, which becomes the message's chatId; when the insert fails
		// Android returns -1, and that is what the message then holds.
		im.setChatId((int) getWritableDatabase().insert(TABLE, null, values));
	}

	/**
	 * 一个会话的消息, 从第 start 条起 (按存入顺序)
	 */
	public synchronized List<IM> getMessages(int chatUserId, int start) {
		List<IM> list = new ArrayList<IM>();
		// SQLite needs a LIMIT before an OFFSET, and LIMIT -1 means no limit; with 30 stored
		// messages and start 20 this returns the 21st to the 30th, oldest first.
		Cursor c = getReadableDatabase().rawQuery("SELECT " + COLUMNS + " FROM " + TABLE
				+ " WHERE chatUserId = ? ORDER BY _id LIMIT -1 OFFSET ?",
				new String[] { chatUserId + "", start + "" });
		while (c.moveToNext()) {
			list.add(read(c));
		}
		c.close();
		return list;
	}

	/**
	 * 一个会话最新的消息; 没有时返回空的 IM (不返回 null)
	 */
	public synchronized IM getLatestMessage(int chatUserId, int start) {
		// Newest first, skipping start rows: start 0 gives the latest message, start 1 the one
		// before it.
		Cursor c = getReadableDatabase().rawQuery("SELECT " + COLUMNS + " FROM " + TABLE
				+ " WHERE chatUserId = ? ORDER BY _id DESC LIMIT 1 OFFSET ?",
				new String[] { chatUserId + "", start + "" });
		// An empty IM stands for "no message", so callers need no null check.
		IM im = c.moveToFirst() ? read(c) : new IM();
		c.close();
		return im;
	}

	public synchronized int countUnreadByUser(int chatUserId) {
		return count("isNew = 1 AND chatUserId = ?", new String[] { chatUserId + "" });
	}

	public synchronized int countUnread() {
		return count("isNew = 1", null);
	}

	public synchronized void clearUnread(int chatUserId) {
		ContentValues values = new ContentValues();
		values.put("isNew", 0);
		getWritableDatabase().update(TABLE, values, "chatUserId = ?", new String[] { chatUserId + "" });
	}

	private int count(String where, String[] args) {
		// where is pasted into the SQL, while its values go through args as bound parameters.
		Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE + " WHERE " + where, args);
		int n = c.moveToFirst() ? c.getInt(0) : 0;
		c.close();
		return n;
	}

	private IM read(Cursor c) {
		IM im = new IM();
		im.setChatId(c.getInt(0));
		im.setSenderUserId(c.getInt(1));
		im.setReceiverUserId(c.getInt(2));
		im.setChatUserId(c.getInt(3));
		im.setTime(c.getString(4));
		im.setChatName(c.getString(5));
		im.setChatLogo(c.getString(6));
		im.setMessage(c.getString(7));
		im.setImage(c.getBlob(8));
		im.setChatMessageTyped(c.getInt(9));
		im.setIsNew(c.getInt(10));
		return im;
	}
}
