/*
 * Reads the application label through the package manager and returns it as plain text.
 */
package com.brasanix.lowest.base.utils;

import android.content.Context;

public class MCAppUtil {

    /** The application's label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
