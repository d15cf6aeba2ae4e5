/*
 * Plain holder for one city row: its index, name and id.
 */
package com.pellevo.db.sddb.table.city;

/**
 * 城市实体Bean
 */
public class CityBean {
	public String index;
	public String cityName;
	public String cityId;
}
