// Stand-in for the maker's ad log.
package base.ads;

import android.util.Log;

public class AdLog {

    private static final String TAG = "AdLog";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logInterstitialRequest(String id, String tag) {
        Log.d(TAG, "interstitial request " + id + " " + tag);
    }

    public static void logRewardedRequest(String id, String tag) {
        Log.d(TAG, "rewarded request " + id + " " + tag);
    }
}
