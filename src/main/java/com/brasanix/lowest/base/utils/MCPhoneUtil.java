/*
 * Screen helpers that read the current display metrics on every call.
 */
package com.brasanix.lowest.base.utils;

import android.content.Context;

public class MCPhoneUtil {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dip) {
        // Rounds to the nearest pixel: at density 2.0, 1.3dp gives 2.6 + 0.5 = 3.1, which casts to
        // 3.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
