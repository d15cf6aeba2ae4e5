/*
 * Shows date and time picker dialogs and writes the user's choice into a given TextView. The four
 * public getTime overloads read today's year, month and day from Calendar. They hand these, with a
 * reject-future flag, an error text and a format code, to the private getTime, which opens a
 * DatePickerDialog starting on today. Its listener either toasts the error or formats the chosen
 * date according to showType. The two getTimeDate overloads open a 24-hour TimePickerDialog whose
 * choice is written as hour, colon, minute.
 */
package com.pellevo.utile.data;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.common.utile.ToastUtils;

import java.util.Calendar;

public class DateTimeUtile {

    // 对话框 日期
    public static void getTime(Context context,final TextView textView) {
        // 获取Calendar对象，并直接初始化为系统的当前时间
        Calendar calendar = Calendar.getInstance();
        // 获取系统的日期
        // 年
        int Y = calendar.get(Calendar.YEAR);
        // 月
        int M = calendar.get(Calendar.MONTH);
        // 日
        int D = calendar.get(Calendar.DAY_OF_MONTH);

        // Passing false turns off the future-date check, so the empty error text is never shown;
        // showType 0 writes the 年/月/日 form.
        getTime(context,textView, Y, M, D, false, "", 0);
    }

    // 对话框 日期
    public static void getTime(Context context,final TextView textView,int showTYpe) {
        // 获取Calendar对象，并直接初始化为系统的当前时间
        Calendar calendar = Calendar.getInstance();
        // 获取系统的日期
        // 年
        int Y = calendar.get(Calendar.YEAR);
        // 月
        int M = calendar.get(Calendar.MONTH);
        // 日
        int D = calendar.get(Calendar.DAY_OF_MONTH);
        getTime(context,textView, Y, M, D, false, "", showTYpe);
    }

    // 对话框 日期 输入小于当前时间
    public static void getTime(Context context,final TextView textView,String errorMsg,int showTYpe) {
        // 获取Calendar对象，并直接初始化为系统的当前时间
        Calendar calendar = Calendar.getInstance();
        // 获取系统的日期
        // 年
        int Y = calendar.get(Calendar.YEAR);
        // 月
        int M = calendar.get(Calendar.MONTH);
        // 日
        int D = calendar.get(Calendar.DAY_OF_MONTH);
        // Passing true makes any date later than today show errorMsg as a toast instead of filling
        // the TextView.
        getTime(context,textView, Y, M, D, true, errorMsg,showTYpe);
    }

    // 对话框 日期 输入小于当前时间
    public static void getTime(Context context,final TextView textView,String errorMsg) {
        // 获取Calendar对象，并直接初始化为系统的当前时间
        Calendar calendar = Calendar.getInstance();
        // 获取系统的日期
        // 年
        int Y = calendar.get(Calendar.YEAR);
        // 月
        int M = calendar.get(Calendar.MONTH);
        // 日
        int D = calendar.get(Calendar.DAY_OF_MONTH);
        getTime(context,textView, Y, M, D, true, errorMsg,0);
    }


    /**
     * M is a zero-based month, as Calendar and DatePicker use it; showType 0 writes the 年/月/日
     * text, 1 writes yyyy-MM-dd, and any other value leaves the TextView unchanged even for an
     * accepted date.
     */
    private static void getTime(Context context,final TextView textView,
                                int Y, int M, int D, final boolean small, final String errorMsg,final int showType) {
        DatePickerDialog dataTime = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    // 参数为选中的年月日
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // 获取Calendar对象，并直接初始化为系统的当前时间
                        Calendar calendar = Calendar.getInstance();
                        // 获取系统的日期
                        // 年
                        int Y = calendar.get(Calendar.YEAR);
                        // 月
                        int M = calendar.get(Calendar.MONTH);
                        // 日
                        int D = calendar.get(Calendar.DAY_OF_MONTH);

                        // 判断选中的年月日是否大于当前系统的年月日
                        if (year > Y && small) {
                            // The three checks compare year, then month, then day, and reject only
                            // when small is set: with today at month index 5, day 10, a pick of
                            // month 5 day 11 or month 6 day 1 is rejected, while month 5 day 10
                            // (today) or any earlier date is accepted. Today's values are re-read
                            // when the date is set, not when the dialog opened.
                            ToastUtils.showToast(errorMsg);
                        } else if (year == Y && monthOfYear > M && small) {
                            ToastUtils.showToast(errorMsg);
                        } else if (Y == year && M == monthOfYear
                                && dayOfMonth > D && small) {
                            ToastUtils.showToast(errorMsg);
                        } else {
                            // 显示选中的日期
                            String time = year + "年" + (monthOfYear + 1) + "月"
                                    + dayOfMonth + "日";
                            // monthOfYear is zero-based, so 1 is added; months and days below 10
                            // get a leading zero, e.g. month index 2 and day 7 give -03-07 here
                            // and 3月7日 in the other form.
                            String date = year + "-";
                            if (monthOfYear+1 < 10) {
                                date += "0" + (monthOfYear + 1);
                            } else {
                                date += (monthOfYear + 1);
                            }
                            if (dayOfMonth < 10) {
                                date += "-0" + dayOfMonth;
                            } else {
                                date += "-" + dayOfMonth;
                            }

                            if(showType==0){
                                textView.setText(time);
                            }
                            if(showType==1){
                                textView.setText(date);
                            }


                        }
                    }
                }, Y, M, D);

        dataTime.show();

    }

    // 对话框
    public static void getTimeDate(Context context,final TextView tv) {
        // 获取时间
        Calendar calendar = Calendar.getInstance();
        // 时
        int H = calendar.get(Calendar.HOUR_OF_DAY);
        // 分
        int M = calendar.get(Calendar.MINUTE);
        getTimeDate(context,tv,H,M);
    }

    // 对话框
    public static void getTimeDate(Context context,final TextView tv,int hour,int minute) {
        // The final true selects 24-hour mode, so hourOfDay runs 0 to 23; values are written
        // without padding, e.g. 9 and 5 give 9:5.
        Dialog timeDialog = new TimePickerDialog(context,
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        tv.setText(hourOfDay + ":" + minute);
                    }
                }, hour, minute, true);
        timeDialog.show();

    }


}
