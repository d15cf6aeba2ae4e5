/*
 * Converts strings and boxed numbers to primitives or text without throwing: every parse failure
 * is caught and replaced by a fallback value, which differs from method to method.
 */
package com.pellevo.utile.data;

import android.text.TextUtils;

public class NumberUtile {

    /**
     * Returns -1 for null, empty or unparsable input such as "12a", so a real input of "-1" cannot
     * be told apart from a failure.
     */
    public static int getInt(String number){
        int i=-1;
        if (!TextUtils.isEmpty(number)) {
            try {
                i=Integer.parseInt(number);
            }catch (Exception e){

            }
        }
        return i;
    }



    public static int getIntDefault(String number,int defaultInt){

        if (!TextUtils.isEmpty(number)) {
            try {
                return Integer.parseInt(number);
            }catch (Exception e){

            }
        }
        return defaultInt;
    }




    public static long getLongDefault(String number,int defaultLong){
        long id=defaultLong;
        if (TextUtils.isEmpty(number)) {
            return id;
        }
        try {
            id=Long.parseLong(number);
        }catch (Exception e){

        }
        return id;
    }



    /**
     * A null Long gives 0; otherwise the value is unboxed.
     */
    public static long getLong(Long number){
        long id=0l;
        if (number!=null) {
            try {
                id=number;
            }catch (Exception e){

            }
        }
        return id;
    }

    /**
     * Null or unparsable input gives null; an empty string reaches Long.parseLong, fails and also
     * gives null.
     */
    public static Long getStringToLong(String number){

        Long id=null;
        if (number!=null) {
            try {
                id=Long.parseLong(number);
            }catch (Exception e){

            }
        }
        return id;
    }

    public static long getStringToLong(String number,long defaults){
        long id=defaults;
        if (!TextUtils.isEmpty(number)) {
            try {
                id=Long.parseLong(number);
            }catch (Exception e){

            }
        }
        return id;
    }

    public static String getString(Integer number){
        String id="";
        if (number!=null) {
            id=number+"";
        }
        return id;
    }


    /**
     * Parses a decimal integer, not a hex code; null, empty or unparsable input returns the fixed
     * value below.
     */
    public static int getClor(String color){

        if (!TextUtils.isEmpty(color)) {
            try {
                return Integer.parseInt(color);
            }catch (Exception e){

            }
        }
        return 0xff666666;
    }


    public  static  float geFloat(String number,float def){
        if (!TextUtils.isEmpty(number)) {
            try {
                return Float.parseFloat(number);
            }catch (Exception e){

            }
        }
        return def;
    }


    /**
     * Keeps the two failures apart: null or empty input gives 0, while text that does not parse,
     * such as "abc", gives -1.
     */
    public static long getLong(String number) {
        long id=0l;
        if (TextUtils.isEmpty(number)) {
            return id;
        }
        try {
            id=Long.parseLong(number);
        }catch (Exception e){
            id=-1l;
        }
        return id;
    }
}
