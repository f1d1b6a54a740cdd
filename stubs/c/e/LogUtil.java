// Stand-in for the maker's debug log.
package c.e;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "debug";

    public static void debug(Throwable e) {
        Log.d(TAG, String.valueOf(e), e);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
