// Stand-in for the maker's time helper. nowUtc() is the UTC wall-clock time now, utcToLocal(long)
// turns such a time back into local ms, formatTime(Calendar) gives the time of day as text.
package c.e;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeUtil {

    public static long nowUtc() {
        long now = System.currentTimeMillis();
        return now - TimeZone.getDefault().getOffset(now);
    }

    public static long utcToLocal(long utcTime) {
        return utcTime + TimeZone.getDefault().getOffset(utcTime);
    }

    public static String formatTime(Calendar calendar) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar.getTime());
    }
}
