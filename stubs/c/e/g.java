// Stand-in for the maker's time helper. a() is the UTC wall-clock time now, a(long) turns such a
// time back into local ms, b(Calendar) gives the time of day as text.
package c.e;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class g {

    public static long a() {
        long now = System.currentTimeMillis();
        return now - TimeZone.getDefault().getOffset(now);
    }

    public static long a(long utcTime) {
        return utcTime + TimeZone.getDefault().getOffset(utcTime);
    }

    public static String b(Calendar calendar) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar.getTime());
    }
}
