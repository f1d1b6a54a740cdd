// Stand-in for the maker's debug log.
package c.e;

import android.util.Log;

public class b_2 {

    private static final String TAG = "debug";

    public static void a(Throwable e) {
        Log.d(TAG, String.valueOf(e), e);
    }

    public static void a(String msg) {
        Log.d(TAG, msg);
    }
}
