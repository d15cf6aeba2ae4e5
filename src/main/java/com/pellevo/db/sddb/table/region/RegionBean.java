/*
 * Holds one province, city or district row as it is read by RegionDao.
 */
package com.pellevo.db.sddb.table.region;

/**
 * 省市区实体Bean
 */
public class RegionBean {
    public String code;
    public String name;	// 北京、北京市、东城区
    public String pcode;// 上级ID
}
