/*
 * Runs the city lookups against a local SQLite file for the CityTab table, through OpenDB. Both
 * queryTab overloads build a WHERE clause on CityTab.CITY_INDEX being greater than the given
 * index, and one can also add a LIKE filter on the name. Both hand the cursor to readCursor, which
 * turns rows into CityBean objects and closes the cursor. close() releases the database through
 * OpenDB and is separate from the per-query cursor handling.
 */
package com.pellevo.db.sddb.table.city;

import android.database.Cursor;
import android.text.TextUtils;

import com.common.utile.FileUtil;
import com.pellevo.MainApplication;
import com.pellevo.db.sddb.OpenDB;

import java.io.File;
import java.util.ArrayList;

public class CityDao {
    /**
     * locality
     */
    private String fileDbName = "locality.db";
    /**
     * The database file is resolved once per instance, while the field initialises, from the
     * application-wide context held in MainApplication.mainContext.
     */
    private File file = FileUtil.getFile(MainApplication.mainContext, fileDbName, "locality.db", false);

    /**
     * An empty or null name drops the LIKE part. For example, name "an" and index "5" give
     * "CITY_NAME like ? and CITY_INDEX >?" with the arguments ["%an%", "5"].
     */
    public ArrayList<CityBean> queryTab(String index, String name) {
        ArrayList<CityBean> list = new ArrayList<CityBean>();
        Cursor cursor = null;
        String where = "";
        String[] whereArg;
        if (TextUtils.isEmpty(name)) {
            where = CityTab.CITY_INDEX + " >?";
            whereArg = new String[]{index};
        } else {
            String textname = CityTab.CITY_NAME + " like ? ";
            String textindex = CityTab.CITY_INDEX + " >?";
            where = textname + " and " + textindex;
            // The argument order must match the placeholder order: the name pattern first, then
            // the index.
            whereArg = new String[]{"%" + name + "%", index};
        }
        cursor = OpenDB.query(file, CityTab.TABLE_NAME, null, where, whereArg, null, null, null);
        list = readCursor(cursor);
        return list;
    }

    /**
     * Same as queryTab(index, null): only the index bound applies.
     */
    public ArrayList<CityBean> queryTab(String index) {
        ArrayList<CityBean> list = new ArrayList<CityBean>();
        Cursor cursor = null;
        String where = "";
        String[] whereArg;
        where = CityTab.CITY_INDEX + " >?";
        whereArg = new String[]{index};
        cursor = OpenDB.query(file, CityTab.TABLE_NAME, null, where, whereArg, null, null, null);
        list = readCursor(cursor);
        return list;
    }

    /**
     * Returns an empty list when the cursor is null. Columns are read by the fixed positions in
     * CityTab, since the query passes a null projection and so returns every column.
     */
    private ArrayList<CityBean> readCursor(Cursor cursor) {
        ArrayList<CityBean> list = new ArrayList<CityBean>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CityBean bean = new CityBean();
                bean.index = cursor.getString(CityTab.I_CITY_INDEX);
                bean.cityName = cursor.getString(CityTab.I_CITY_NAME);
                bean.cityId = cursor.getString(CityTab.I_CITY_ID);
                list.add(bean);
                // Stops after 30 rows, so callers see at most 30 matches, in whatever order the
                // query returns them.
                if (list.size() == 30) {
                    break;
                }
            }
            // The cursor is closed here, including after the early break, so callers never receive
            // an open cursor.
            cursor.close();
        }
        return list;
    }

    /**
     * 关闭查询数据库
     */
    public void close() {
        OpenDB.closeDB();
    }

}
