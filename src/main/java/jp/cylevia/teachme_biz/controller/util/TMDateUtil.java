/*
 * Converts between Date values and UTC timestamp text of the pattern yyyy-MM-dd'T'HH:mm:ss'Z'
 * through one formatter built in the constructor and shared by the static instance.
 * parseMaintenanceDateString reads that UTC text and re-renders it as month/day hour:minute in the
 * device's default locale and time zone.
 */
package jp.cylevia.teachme_biz.controller.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TMDateUtil {
    public static TMDateUtil instance = new TMDateUtil();

    public static TMDateUtil getInstance() {
        return instance;
    }

    public DateFormat dateFormat = null;

    public TMDateUtil() {
        TimeZone utc = TimeZone.getTimeZone("UTC");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(utc);
    }

    public String format(Date date) {
        String ret;

        // A null date becomes an empty string rather than an exception.
        if (date != null) {
            ret = dateFormat.format(date);
        } else {
            ret = "";
        }

        return ret;
    }

    public Date parse(String dateString) {
        Date date = null;
        // Any parse failure is swallowed, so callers get null for unreadable text.
        try {
            date = dateFormat.parse(dateString);
        } catch (Exception e) {
            // 解析できない場合はnullを返す
        }
        return date;
    }

    public String parseMaintenanceDateString(String dateString) throws ParseException {
        // Unlike parse, a bad string here propagates ParseException to the caller.
        Date date = dateFormat.parse(dateString);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M/d HH:mm", Locale.getDefault());

        return simpleDateFormat.format(date);
    }
}
