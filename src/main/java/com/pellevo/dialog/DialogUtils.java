/*
 * Static factories that create the app's dialogs and load each one with its data and callback
 * before returning it unshown. Callers still call show() themselves, and each factory returns a
 * new instance.
 */
package com.pellevo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class DialogUtils {

    /**
     * 创建等待窗口
     *
     * @param Act
     * @return
     */
    public static Dialog createWaitingDialog(Activity Act) {
        return new CustomWaitingDialog(Act);
    }

    /**
     * 创建等待窗口
     *
     * @param Act
     * @param waitInfo
     * @return
     */
    public static Dialog createWaitingDialog(Activity Act, int waitInfo) {
        // The waiting text is passed as an int, presumably a resource id, and is applied through
        // CustomWaitingDialog.setWaitInfo.
        CustomWaitingDialog dlg = new CustomWaitingDialog(Act);
        dlg.setWaitInfo(waitInfo);
        return dlg;
    }

    // 普通确认提示弹出框
    public static NormalDialog normalDialog(Context context, int title, DialogInterface dialogInterface) {
        NormalDialog dlg = new NormalDialog(context);
        // The title is resolved from a string resource id here, so this overload and the String
        // overload end up with the same setData call.
        dlg.setData(context.getString(title), dialogInterface);
        return dlg;
    }
    // 推荐弹出框
    public static RecommendDialog recommendDialog(Context context, String title,String url, DialogInterface dialogInterface) {
        RecommendDialog dlg = new RecommendDialog(context);
        // The title becomes the name shown above the image loaded from url.
        dlg.setData(dialogInterface, title,url);
        return dlg;
    }

    // 普通确认提示弹出框
    public static NormalDialog normalDialog(Context context, String title, DialogInterface dialogInterface) {
        NormalDialog dlg = new NormalDialog(context);
        dlg.setData(title, dialogInterface);
        return dlg;
    }

    public static DialogSelectSex dialogSelect(Context context, DialogInterface dialogInterface, int sex) {
        DialogSelectSex dlg = new DialogSelectSex(context);
        // The initial sex uses 1 for man; any other value selects woman in the dialog.
        dlg.setData(dialogInterface, sex);
        return dlg;
    }
}
