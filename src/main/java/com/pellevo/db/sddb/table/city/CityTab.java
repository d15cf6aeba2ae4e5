/*
 * Names the city table and its columns, with cursor indexes that follow that column order: 0, 1,
 * 2.
 */
package com.pellevo.db.sddb.table.city;

/**
 * 城市表(locality.db)：city_index, city_name, city_id
 */
public class CityTab {

	public static String TABLE_NAME = "city";

	public static String CITY_INDEX = "city_index";
	public static String CITY_NAME = "city_name";
	public static String CITY_ID = "city_id";

	public static int I_CITY_INDEX = 0;
	public static int I_CITY_NAME = I_CITY_INDEX + 1;
	public static int I_CITY_ID = I_CITY_NAME + 1;
}
