/*
 * Holds the session token and the service base addresses. The token is cached in a static field
 * and persisted through DataSave, and getToken reloads it from storage when the cache is empty.
 * The addresses default to the outside pair, a system property can redirect them all at class
 * load, and cutNet swaps the active pair between test and outside.
 */
package com.common.constants;

import android.text.TextUtils;

import com.common.utile.DataSave;
import com.common.utile.ToastUtils;

public class Constants {
  private static   String TOKEN_PATIENT="";

    public static void setToken(String token){
        TOKEN_PATIENT=token;
        DataSave.saveData("token",token);
    }
    public static String getToken(){
        // An empty cache, as after a process restart, triggers a storage read, so a token saved by
        // setToken is recovered.
        if(TextUtils.isEmpty(TOKEN_PATIENT)){
            TOKEN_PATIENT=DataSave.readData("token");
        }
        return TOKEN_PATIENT;
    }


    //测试环境
    public static  String TEST_SEARVICE="http://192.168.1.12:8004/app";
    public static  String TEST_SEARVICE_API="http://192.168.1.12:8004/api";
    public static  String OUT_SEARVICE="http://ws.clinic.example/app";
    public static  String OUT_SEARVICE_API="http://ws.clinic.example/api";

    public static  String SEARVICE=OUT_SEARVICE;
    public static  String SEARVICE_API=OUT_SEARVICE_API;

    public static  String SEARVICE_12580="http://ghws.zj12580.cn:9901/YYGH_12580_SERVICE/service.htm?key=";

    // 设置hospital.server（如http://127.0.0.1:8004）时，测试与正式地址都指向它
    static {
        String server = System.getProperty("hospital.server");
        if (server != null) {
            // The chained assignment makes the test and outside addresses equal, so cutNet then
            // switches to the same address it already uses.
            TEST_SEARVICE = OUT_SEARVICE = SEARVICE = server + "/app";
            TEST_SEARVICE_API = OUT_SEARVICE_API = SEARVICE_API = server + "/api";
            SEARVICE_12580 = server + "/12580?key=";
        }
    }

    public static void cutNet(){
        if(SEARVICE.equals(TEST_SEARVICE)){
            SEARVICE=OUT_SEARVICE;
            SEARVICE_API=OUT_SEARVICE_API;
            ToastUtils.showToast(SEARVICE);
        }
        else if(SEARVICE.equals(OUT_SEARVICE))
        {
            SEARVICE=TEST_SEARVICE;
            SEARVICE_API=TEST_SEARVICE_API;
            ToastUtils.showToast(SEARVICE);
        }
    }

}
