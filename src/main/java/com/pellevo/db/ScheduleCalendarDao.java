/*
 * Keeps a local SQLite copy of schedule entries so they can be listed without a network. Each
 * public method opens its own helper and writable database through open(), does one query or
 * write, then closes it, so no connection is held between calls. addDocSchedule inserts or
 * replaces rows by schedule_id and changeDocSchedule updates one row by id; both build their rows
 * with values(). getSchedule reads rows back ordered by time.
 */
package com.pellevo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pellevo.MainApplication;
import com.pellevo.appNet.parameters.in.DocSchedule;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 日程本地数据（SQLite），没有网络时也能显示
 */
public class ScheduleCalendarDao extends SQLiteOpenHelper {

	private static final String TABLE = "doc_schedule";

	private ScheduleCalendarDao(Context context) {
		// The file is schedule.db at version 1; onUpgrade is empty, so raising this number alone
		// leaves the table as it is.
		super(context, "schedule.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// state：日程状态，"1"为有效
		db.execSQL("CREATE TABLE " + TABLE + " (schedule_id TEXT PRIMARY KEY, sch_content TEXT,"
				+ " schedule_time INTEGER, push_pat TEXT, state TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	private static SQLiteDatabase open() {
		// Uses the application context in MainApplication.mainContext, which must already be set
		// before any call.
		return new ScheduleCalendarDao(MainApplication.mainContext).getWritableDatabase();
	}

	/**
	 * 获取本地日程，按时间排序
	 * @param state "1"有效日程
	 */
	public static List<DocSchedule> getSchedule(String state) {
		List<DocSchedule> list = new ArrayList<DocSchedule>();
		SQLiteDatabase db = open();
		// Null columns returns every column in table order, and the index reads below depend on
		// it: 0 id, 1 content, 2 time in milliseconds, 3 push_pat; state is not read back.
		Cursor c = db.query(TABLE, null, "state = ?", new String[] { state }, null, null, "schedule_time");
		while (c.moveToNext()) {
			DocSchedule bean = new DocSchedule();
			bean.setScheduleId(c.getString(0));
			bean.setSchContent(c.getString(1));
			bean.setScheduleTime(new Date(c.getLong(2)));
			bean.setPushPat(c.getString(3));
			list.add(bean);
		}
		c.close();
		db.close();
		return list;
	}

	/** 清空本地日程 */
	public static void delteSchedule() {
		SQLiteDatabase db = open();
		db.delete(TABLE, null, null);
		db.close();
	}

	/** 删除一条 */
	public static void delteSchedule(String scheduleId) {
		SQLiteDatabase db = open();
		db.delete(TABLE, "schedule_id = ?", new String[] { scheduleId });
		db.close();
	}

	/** 保存日程，已有的覆盖 */
	public static void addDocSchedule(List<DocSchedule> list) {
		if (list == null) {
			return;
		}
		SQLiteDatabase db = open();
		for (DocSchedule bean : list) {
			// With CONFLICT_REPLACE, a row with an existing schedule_id is replaced, so saving the
			// same list twice still leaves one row per id.
			db.insertWithOnConflict(TABLE, null, values(bean), SQLiteDatabase.CONFLICT_REPLACE);
		}
		db.close();
	}

	/** 修改一条 */
	public static void changeDocSchedule(DocSchedule bean) {
		SQLiteDatabase db = open();
		// Also sets state back to "1", because values() always writes it; no row changes when the
		// id is not present.
		db.update(TABLE, values(bean), "schedule_id = ?", new String[] { bean.getScheduleId() });
		db.close();
	}

	private static ContentValues values(DocSchedule bean) {
		ContentValues v = new ContentValues();
		v.put("schedule_id", bean.getScheduleId());
		v.put("sch_content", bean.getSchContent());
		// Stored as epoch milliseconds; a null time throws here.
		v.put("schedule_time", bean.getScheduleTime().getTime());
		v.put("push_pat", bean.getPushPat());
		// Every saved or changed row is marked valid, so getSchedule("1") returns all of them.
		v.put("state", "1");
		return v;
	}
}
