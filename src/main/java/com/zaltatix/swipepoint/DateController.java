/*
 * Formats the current moment as text, which FullscreenActivity uses to stamp each new swipe's
 * date_time.
 */
package com.zaltatix.swipepoint;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date text in the form the server takes, e.g. "2024-05-01 13:45:00".
 */
public class DateController {

    /**
     * The current date and time in the device's time zone, with a 24-hour clock.
     */
    public static String getDateString() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdfDate.format(new Date());
    }
}
