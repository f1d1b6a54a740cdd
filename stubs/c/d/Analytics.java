// Stand-in for the maker's analytics: the event and its key/value pairs are only logged.
package c.d;

import android.util.Log;

import java.util.Arrays;

public class Analytics {

    public static void logEvent(String event, String[] keyValues) {
        Log.d("Analytics", event + " " + Arrays.toString(keyValues));
    }
}
