/*
 * Persists app data in two ways: strings under named keys in one private SharedPreferences file
 * called "data", and whole objects written with Java serialization into private files the caller
 * names. The public constants are the keys passed to saveData and readData. Both paths use
 * MainApplication.mainContext, so it must be set before any call.
 */
package com.common.utile;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellevo.MainApplication;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DataSave {
	
	/** 数据名字标示 **/
	private static final String NAME="data";

	public static String LOGIN_NAME="login_name";
	public static String LOGIN_PASSWORD="login_password";
	public static String GET_NEWMESSAGE="getnewmessage";
	public static String GET_VIOCE="getvoice";
	public static String GET_ZD="getzd";
	public static String TIME_FREE_START="freetimestart";
	public static String TIME_FREE_END="freetimeend";
	public static String TOKEN_TIME="token_time";
	public static String DOCTOR_ID="doctor_id";
	public static String HOS_ID="hos_id";
	
	// 引导页标示
	public static String SHAREDPREFERENCES_NAME="guide_sign";
	// 当前设置城市
	public static String L_CITY="l_city";
	public static String L_CITY_ID="l_city_id";
	// 常用科室
	public static String OFFICE_NORMAL="office";
	
	public static String CODE_AND_TIME="code_time";
	public static final String HOME_HOT     = "home_message_hot";
	public static final String HOME_MESSAGE = "home_message_line";
	public static final String HOME_MODULE  = "home_module";
	public static final String HOME_FORUM   = "home_forum";
    public static final String HOME_AD      = "home_ad";
    public static final String GROUP_LIST   = "group_list";
    public static final String COM_HOT      = "com_hot";
    public static final String USER_TYPE    = "userType";
    public static final String USER_LIST    = "userList";
    public static final String HOS          = "hos";
    public static final String HOS_LOCATION = "hos_location";
    public static final String TOKEN        = "token";
    public static final String USER    = "user";

    public static String SMART_DIAGNOSIS_SEX="smartDiagnosisSex";
    public static String SMART_DIAGNOSIS_AGE="smartDiagnosisAge";
	/**
	 * Preferences handle opened lazily by both methods; saveData nulls it after each write, so the
	 * next call reopens it.
	 */
	private static SharedPreferences shared;
	/**
	 * 保存数据
	 * @param mainKey
	 * @param value
	 */
	public static void saveData(String mainKey,Object value) {
		if (shared == null) {
			shared = MainApplication.mainContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		}
		// Values are stored as their String.valueOf text, so saving the Integer 5 stores "5" and
		// saving null stores "null"; commit writes before returning.
		shared.edit().putString(mainKey, String.valueOf(value)).commit();
		shared = null;
	}
	
	/**
	 * 读取数据
	 * @param mainKey
	 * @return
	 */
	public static String readData(String mainKey) {
		if (shared == null) {
			shared = MainApplication.mainContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		}
		// A key never saved yields an empty string rather than null.
		return shared.getString(mainKey, "");
	}


    /**
     * 保存对象
     */
    public static void saveObjToData(Object obj, String fileName) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE replaces any existing file of this name, so each save overwrites the
            // previous object.
            fos = MainApplication.mainContext.openFileOutput(fileName, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);

        } catch (IOException e) {

            e.printStackTrace();
        } finally {
            try {
                // If opening failed, oos is still null and the resulting exception is swallowed by
                // the empty catch.
                oos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 读取保存的对象
     * @return
     */
    public static Object getObjectFromData(String fileName) {
        Object obj = null;
        ObjectInputStream ois = null;
        try {
            ois = new ObjectInputStream(MainApplication.mainContext.openFileInput(fileName));
            // Returned as Object, so the caller casts it to the saved type.
            obj = ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                ois.close();
            } catch (Exception e) {
            }
        }
        // Null when the file is missing or cannot be deserialized, since every exception is caught
        // above.
        return obj;
    }
}
