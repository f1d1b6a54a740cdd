// Stand-in for the maker's error reporter: the error is only logged.
package common.util;

import android.util.Log;

public class ErrorLogger {

    public static void log(Throwable e) {
        Log.e("ErrorLogger", String.valueOf(e), e);
    }
}
