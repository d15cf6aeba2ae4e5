/*
 * Reads province, city and district rows from a second local SQLite file through OpenDB.
 * getProvince lists every province; getCity and getCounty filter their tables by
 * RegionTab.CITY_IPCODE equal to a parent code. All three map rows through readCursor, which
 * closes the cursor.
 */
package com.pellevo.db.sddb.table.region;

import android.database.Cursor;

import com.common.utile.FileUtil;
import com.pellevo.MainApplication;
import com.pellevo.db.sddb.OpenDB;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区查询
 */
public class RegionDao {
    /**
     * locality
     */
    private String fileDbName = "city.s3db";
    /**
     * Resolved once per instance from the application context, like CityDao's file, but pointing
     * at a different database file.
     */
    private File file = FileUtil.getFile(MainApplication.mainContext, fileDbName, "city.s3db", false);

    /**
     * 查询省份列表
     */
    public List<RegionBean> getProvince() {
        Cursor cursor = OpenDB.query(file, RegionTab.TABLE_NAME_P, null, null, null, null, null, null);
        // Province rows are read without a parent code, so pcode stays null for them.
        return readCursor(cursor, true);
    }

    /**
     * 根据上级编码查询城市
     */
    public List<RegionBean> getCity(String pcode) {
        // A null or unknown pcode simply yields an empty list, since no row matches.
        Cursor cursor = OpenDB.query(file, RegionTab.TABLE_NAME_CITY, null, RegionTab.CITY_IPCODE + "=?", new String[]{pcode}, null, null, null);
        return readCursor(cursor, false);
    }

    /**
     * 根据上级编码查询区县
     */
    public List<RegionBean> getCounty(String pcode) {
        Cursor cursor = OpenDB.query(file, RegionTab.TABLE_NAME_D, null, RegionTab.CITY_IPCODE + "=?", new String[]{pcode}, null, null, null);
        return readCursor(cursor, false);
    }

    /**
     * Columns are read by the positions in RegionTab because the query selects all columns.
     */
    private ArrayList<RegionBean> readCursor(Cursor cursor, boolean isProvince) {
        ArrayList<RegionBean> list = new ArrayList<RegionBean>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                RegionBean bean = new RegionBean();
                bean.code = cursor.getString(RegionTab.I_CODE);
                bean.name = cursor.getString(RegionTab.I_NAME);
                // 名称以GBK编码存储
                byte[] bytes = cursor.getBlob(2);
                // If GBK decoding throws, the exception is swallowed and name keeps the string
                // already read from RegionTab.I_NAME.
                try {
                    bean.name = new String(bytes, "gbk");
                } catch (Exception e) {
                }
                // Parent code is read only for city and district rows.
                if (!isProvince)
                    bean.pcode = cursor.getString(RegionTab.I_PCODE);
                list.add(bean);
            }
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
