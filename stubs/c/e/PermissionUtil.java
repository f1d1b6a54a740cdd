// Stand-in for the maker's location permission helper. One permission is asked, as the caller
// expects a single result.
package c.e;

import android.Manifest;
import android.app.Activity;

public class PermissionUtil {

    private static final String PERMISSION = Manifest.permission.ACCESS_COARSE_LOCATION;

    /** Whether an explanation should come before asking. */
    public static boolean shouldShowLocationRationale(Activity activity) {
        return activity.shouldShowRequestPermissionRationale(PERMISSION);
    }

    public static void requestLocationPermission(Activity activity, int requestCode) {
        activity.requestPermissions(new String[]{PERMISSION}, requestCode);
    }
}
