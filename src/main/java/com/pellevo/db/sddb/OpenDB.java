/*
 * Runs queries on a database file opened read-only, keeping one static connection that is reused
 * for the same path and replaced when another path is given. closeDB releases it, and both methods
 * lock on the class, so the connection is never swapped during a query.
 */
package com.pellevo.db.sddb;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * 打开随应用发布的数据库文件(只读)并查询
 */
public class OpenDB {

	private static SQLiteDatabase db;
	private static String dbPath;

	public static synchronized Cursor query(File file, String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having, String orderBy) {
		if (db == null || !file.getPath().equals(dbPath)) {
			closeDB();
			db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			dbPath = file.getPath();
		}
		return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}

	public static synchronized void closeDB() {
		if (db != null) {
			db.close();
			db = null;
		}
	}
}
