// Stand-in for the maker's crash reporter: the error is only logged.
package core.util;

import android.util.Log;

public class CrashLogger {

    public static void log(Throwable e) {
        Log.e("CrashLogger", String.valueOf(e), e);
    }
}
