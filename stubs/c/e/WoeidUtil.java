// Stand-in for the maker's woeid locator: latitude and longitude of a woeid found in the app's
// hot_location entries ('|'-separated key=value fields: 0 woeid, 6 latitude, 7 longitude).
package c.e;

import android.content.Context;

import com.live.wea.widget.channel.R;

public class WoeidUtil {

    /** Returns {latitude, longitude}, or null when the woeid is not known. */
    public static double[] getLatLong(Context context, String woeid) {
        for (String entry : context.getResources().getStringArray(R.array.hot_location)) {
            String[] parts = entry.split("\\|");
            if (parts.length > 7 && value(parts[0]).equals(woeid)) {
                return new double[]{Double.parseDouble(value(parts[6])), Double.parseDouble(value(parts[7]))};
            }
        }
        return null;
    }

    private static String value(String field) {
        return field.substring(field.indexOf('=') + 1);
    }
}
