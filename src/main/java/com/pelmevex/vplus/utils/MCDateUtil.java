/*
 * Date and countdown strings used by the report list.
 */
package com.pelmevex.vplus.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MCDateUtil {

    /** Month-day hour:minute, e.g. 12-18 20:30. */
    public static String getFormatShortTime(long millis) {
        // Formats in the device's default time zone and locale.
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(millis));
    }

    /** A countdown such as 2d 03:04:05; nothing negative. */
    public static String getTimeForVideoReportList(long millisLeft) {
        // Whole seconds after clamping: 97,445,000 ms gives 97445 s, which is 1d 03:04:05.
        long seconds = Math.max(0, millisLeft) / 1000;
        return String.format("%dd %02d:%02d:%02d", seconds / 86400, seconds / 3600 % 24,
                seconds / 60 % 60, seconds % 60);
    }
}
