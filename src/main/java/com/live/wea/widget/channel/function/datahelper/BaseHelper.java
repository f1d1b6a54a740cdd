/*
 * Formats weather values for display. Temperature, pressure, visibility and wind are converted
 * from the data's units into the units Setting currently holds. Wind degrees become one of 16
 * compass names, and dates become weekday, month/day and clock strings. One shared object comes
 * from getBaseHelper. Every unit method reads Setting.instance on each call, so Setting.init must
 * have run, and a changed setting shows on the next call.
 */
package com.live.wea.widget.channel.function.datahelper;

import android.text.format.DateUtils;

import com.live.wea.widget.channel.function.ConditionHelper;
import com.live.wea.widget.channel.function.Setting;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Turns weather values into display texts. Data arrive in °F, mph, miles and mbar and are shown in
 * the units chosen in Setting.
 */
public class BaseHelper {
    private static BaseHelper baseHelper;

    private static final String[] COMPASS_POINTS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    /**
     * Exact number of kilometres in an international mile, used for both visibility and wind
     * speed.
     */
    private static final float KM_PER_MILE = 1.609344f;

    ConditionHelper conditionHelper = new ConditionHelper();

    public synchronized static BaseHelper getBaseHelper() {
        if (baseHelper == null) {
            baseHelper = new BaseHelper();
        }
        return baseHelper;
    }

    /**
     * A whole number followed by exactly one character, e.g. "21°": StrongWeatherFragment cuts the
     * last character and parses the rest.
     */
    public String getTemperatureDesWithF(int fahrenheit) {
        int value = fahrenheit;
        // index 0 is Celsius
        if (Setting.instance.getTempUnitIndex() == 0) {
            // Example: 70 °F gives (38 * 5) / 9f = 21.11, rounded to 21; the float divisor keeps
            // the fraction until rounding.
            value = Math.round((fahrenheit - 32) * 5 / 9f);
        }
        return value + "°";
    }

    public String getHighTemperatureDes(int high) {
        return getTemperatureDesWithF(high);
    }

    public String getLowTemperatureDes(int low) {
        return getTemperatureDesWithF(low);
    }

    public String getHighLowTemperatureDes(int high, int low) {
        return getTemperatureDesWithF(high) + "/" + getTemperatureDesWithF(low);
    }

    public String getLowHighTemperatureDes(int high, int low) {
        // Same texts as getHighLowTemperatureDes with their order swapped; the parameters still
        // take high first.
        return getTemperatureDesWithF(low) + "/" + getTemperatureDesWithF(high);
    }

    public String getHumidityDes(int humidity) {
        return humidity + "%";
    }

    /**
     * hPa and mbar are the same size; 1 mbar is 0.750062 mmHg and 0.02953 inHg.
     */
    public String getPressureDesWithMbar(float mbar) {
        Setting setting = Setting.instance;
        switch (setting.getPressureUnitIndex()) {
            case 2:
                // Example: 1013 mbar gives round(759.81) = 760 mmHg.
                return String.format(Locale.getDefault(), "%d %s", Math.round(mbar * 0.750062f), setting.getPressureUnit());
            case 3:
                // Example: 1013 mbar gives "29.91" inHg; two decimals are kept since inHg values
                // are small.
                return String.format(Locale.getDefault(), "%.2f %s", mbar * 0.02953f, setting.getPressureUnit());
            default:
                // Indices 0 (hPa) and 1 (mbar) both print the rounded mbar number, each with its
                // own label.
                return String.format(Locale.getDefault(), "%d %s", Math.round(mbar), setting.getPressureUnit());
        }
    }

    public String getVisibilityDesWithMile(float mile) {
        Setting setting = Setting.instance;
        // Example: 10 miles shows as "16.1 km" with index 0; any other index keeps the mile value.
        float value = setting.getLengthUnitIndex() == 0 ? mile * KM_PER_MILE : mile;
        return String.format(Locale.getDefault(), "%.1f %s", value, setting.getLengthUnit());
    }

    public String getWindSpeedDesWithMile(int mph) {
        Setting setting = Setting.instance;
        // Example: 10 mph gives round(16.09) = 16 km/h.
        int value = setting.getWindSpeedUnitIndex() == 0 ? Math.round(mph * KM_PER_MILE) : mph;
        return value + " " + setting.getWindSpeedUnit();
    }

    /**
     * Degrees clockwise from north to one of 16 compass points, e.g. 200 gives "SSW".
     */
    public String getWindDirectDes(int degree) {
        // The double modulo maps negative degrees into 0..359, so -10 becomes 350. The final % 16
        // sends a value that rounds up to 16, such as 350 / 22.5 = 15.56, back to index 0, "N".
        int index = Math.round(((degree % 360 + 360) % 360) / 22.5f) % 16;
        return COMPASS_POINTS[index];
    }

    public String getWindDes(int degree, int mph) {
        return getWindDirectDes(degree) + " " + getWindSpeedDesWithMile(mph);
    }

    public String getConditionDes(int code) {
        return ConditionHelper.getConditionDesStatic(code);
    }

    public int getConditionBigResId(int code) {
        return conditionHelper.getResIdBig(code);
    }

    /**
     * The weekday of day; a day on the same date as now gets the system's word for today.
     */
    public String getWeekDayDes(Calendar now, Calendar day) {
        if (now.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
            return DateUtils.getRelativeTimeSpanString(day.getTimeInMillis(), now.getTimeInMillis(),
                    DateUtils.DAY_IN_MILLIS).toString();
        }
        return day.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    public String getDayDes(Calendar day) {
        // SimpleDateFormat is not thread-safe, and building one per call avoids sharing it;
        // "MM/dd" gives for example "03/07".
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(day.getTime());
    }

    public String getTimeDes(Calendar calendar) {
        // Example: 14:05 shows as "14:05" in 24-hour mode and as "2:05 PM" in 12-hour mode, with
        // the AM/PM marker taken from the default locale.
        String pattern = Setting.instance.isUse24HourSystem() ? "HH:mm" : "h:mm a";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    public int date2Second(int hourOfDay, int minute) {
        // Seconds since midnight, e.g. 6:30 gives 6 * 3600 + 30 * 60 = 23400.
        return hourOfDay * 3600 + minute * 60;
    }
}
