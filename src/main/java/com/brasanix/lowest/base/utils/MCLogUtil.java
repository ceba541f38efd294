/*
 * Error logging that the static isLog flag switches off globally; a null message is logged as
 * null.
 */
package com.brasanix.lowest.base.utils;

import android.util.Log;

public class MCLogUtil {

    public static boolean isLog = true;

    public static void e(String tag, String msg) {
        if (isLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
