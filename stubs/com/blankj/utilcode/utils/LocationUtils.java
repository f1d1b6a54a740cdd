// Stand-in for blankj utilcode's LocationUtils: asks the LocationManager.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.location.LocationManager;

public class LocationUtils {

    /** Whether the GPS or network location provider is on. */
    public static boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) Utils.getContext().getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
