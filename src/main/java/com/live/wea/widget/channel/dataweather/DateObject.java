/*
 * Holds a date and time as plain fields and formats the hour and minute as 24-hour or 12-hour
 * text, optionally shifted by a number of seconds. The shifted forms first pass through
 * addSeconds, which wraps the result into a single day, then through append for zero padding. The
 * 12-hour forms take their AM/PM label from a Calendar in the default locale.
 */
package com.live.wea.widget.channel.dataweather;

import java.util.Calendar;
import java.util.Locale;

public class DateObject {
    public int year;
    public int month;
    public int day;
    public int hh;
    public int mm;
    public int ss;

    //加上秒数后的时和分，负数时回绕到前一天，满24小时回绕到后一天
    public int[] addSeconds(int hour, int minute, int seconds) {
        // Seconds below a whole minute are dropped; e.g. 23:30 plus 3600 gives 88200, then mod
        // 86400 gives 1800, which yields [0, 30].
        int totalsec = hour * 3600 + minute * 60 + seconds;
        if (totalsec >= 0) {
            totalsec %= 3600 * 24;
            int h = totalsec / 3600;
            int m = (totalsec - h * 3600) / 60;
            return new int[]{h, m};
        } else {
            // Only one day is added back, so the result is in range only when the total is at
            // least -86400; e.g. 0:10 minus 1200 gives -600, then 85800, which yields [23, 50].
            totalsec += 3600 * 24;
            int h = totalsec / 3600;
            int m = (totalsec - h * 3600) / 60;
            return new int[]{h, m};
        }
    }

    public String append(int num) {
        if (num < 10) {
            return "0" + num;
        }
        return num + "";
    }

    /**
     * Seconds since midnight, built from hh, mm and ss.
     */
    public int getSecondFromZero() {
        return hh * 3600 + mm * 60 + ss;
    }

    public String toDateStr() {
        // The fields are not zero-padded here, unlike the time-string methods.
        return String.format("%d/%d/%d %d:%d,", year, month, day, hh, mm);
    }

    //12小时
    public String toTimeStr12() {
        Calendar t = Calendar.getInstance();
        // The Calendar is used only to look up the locale's AM/PM label; the AM_PM field is set
        // explicitly below.
        t.set(Calendar.HOUR, 0);
        int h = this.hh;
        int m = this.mm;
        if (h >= 12) {
            t.set(Calendar.AM_PM, Calendar.PM);
            // Hours 13 to 23 become 1 to 11 and 12 stays 12; in the other branch 0 becomes 12, so
            // hh 0 and mm 5 give "12:05" with the AM label.
            h = h == 12 ? 12 : h - 12;

        } else {
            t.set(Calendar.AM_PM, Calendar.AM);
            h = h == 0 ? 12 : h;
        }
        String suffix = t.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.getDefault());
        return append(h) + ":" + append(m) + " " + suffix;
    }

    public String toTimeStr24() {
        return append(hh) + ":" + append(mm) + "";
    }

    /**
     * The seconds are added to hh:mm only; ss is not included.
     */
    public String toTimeStr24(int seconds) {
        int[] hourMinute = addSeconds(hh, mm, seconds);
        int h = hourMinute[0];
        int m = hourMinute[1];
        return append(h) + ":" + append(m) + "";
    }

    //12小时
    public String toTimeStr12(int seconds) {
        Calendar t = Calendar.getInstance();
        t.set(Calendar.HOUR, 0);
        // The shift is applied before choosing AM or PM, so crossing noon or midnight changes the
        // suffix as well.
        int[] hourMinute = addSeconds(hh, mm, seconds);
        int h = hourMinute[0];
        int m = hourMinute[1];
        if (h >= 12) {
            t.set(Calendar.AM_PM, Calendar.PM);
            h = h == 12 ? 12 : h - 12;

        } else {
            t.set(Calendar.AM_PM, Calendar.AM);
            h = h == 0 ? 12 : h;
        }
        String suffix = t.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.getDefault());
        return append(h) + ":" + append(m) + " " + suffix;
    }
}
