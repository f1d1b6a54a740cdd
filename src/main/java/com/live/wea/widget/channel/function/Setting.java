/*
 * Keeps one Setting, built by init from the application context and reached through the static
 * instance, so init must run before any getter. Each unit is saved as an int index under its own
 * key and read back through getIndex. getIndex clamps the index to the label array the constructor
 * builds from string resources, so the label getters stay in range. The hour system is saved from
 * its label, not from an index. ColorThemeHolder keeps a theme colour that callers refresh with
 * update.
 */
package com.live.wea.widget.channel.function;

import android.content.Context;
import android.content.SharedPreferences;

import com.live.wea.widget.channel.R;

/**
 * User settings kept in SharedPreferences. Units are stored as the index the screens pass and
 * returned as their label, in the option order AboutActivity and SettingAndCityFragment list.
 */
public class Setting {
    /**
     * Null until init runs; every getter is reached through this field.
     */
    public static Setting instance;

    private static final String KEY_TEMP_UNIT = "temp_unit";
    private static final String KEY_WIND_SPEED_UNIT = "wind_speed_unit";
    private static final String KEY_LENGTH_UNIT = "length_unit";
    private static final String KEY_PRESSURE_UNIT = "pressure_unit";
    private static final String KEY_HOUR_SYSTEM = "hour_system";
    private static final String KEY_START_NOTIFICATION = "start_notification";
    private static final String KEY_COLOR_THEME_ID = "color_theme_id";

    /**
     * Private file named "setting". Writes go through apply, so later reads see them at once while
     * the disk write happens in the background.
     */
    SharedPreferences preferences;
    // 0 °C, 1 °F
    String[] tempUnits;
    // 0 km/h, 1 mph
    String[] windSpeedUnits;
    // 0 km, 1 mile
    String[] lengthUnits;
    // 0 hPa, 1 mbar, 2 mmHg, 3 inHg
    String[] pressureUnits;
    // 0 24-hour, 1 12-hour
    String[] hourSystems;

    public static void init(Context context) {
        instance = new Setting(context.getApplicationContext());
    }

    private Setting(Context context) {
        preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
        tempUnits = new String[]{context.getString(R.string.unit_temperature_celsius),
                context.getString(R.string.unit_temperature_fahrenheit)};
        windSpeedUnits = new String[]{context.getString(R.string.km_pre_hour), context.getString(R.string.unit_mile_pre_hour)};
        lengthUnits = new String[]{context.getString(R.string.km), context.getString(R.string.unit_mile)};
        pressureUnits = new String[]{context.getString(R.string.unit_air_pressure_hpa),
                context.getString(R.string.unit_air_pressure_mbar), context.getString(R.string.unit_air_pressure_mmhg),
                context.getString(R.string.unit_in_hg)};
        hourSystems = new String[]{context.getString(R.string.hour_system_24), context.getString(R.string.hour_system_12)};
    }

    /**
     * An index out of the option range falls back to the first option.
     */
    private int getIndex(String key, int count) {
        int index = preferences.getInt(key, 0);
        // Example: a stored 5 for pressure, whose array has 4 labels, reads as 0 and gives the hPa
        // label; a negative value also gives 0.
        return index >= 0 && index < count ? index : 0;
    }

    private void setIndex(String key, int index) {
        // No range check here; a bad index is stored as given and only clamped when read.
        preferences.edit().putInt(key, index).apply();
    }

    public int getTempUnitIndex() {
        return getIndex(KEY_TEMP_UNIT, tempUnits.length);
    }

    public String getTempUnit() {
        return tempUnits[getTempUnitIndex()];
    }

    public void setTempUnit(int index) {
        setIndex(KEY_TEMP_UNIT, index);
    }

    public int getWindSpeedUnitIndex() {
        return getIndex(KEY_WIND_SPEED_UNIT, windSpeedUnits.length);
    }

    public String getWindSpeedUnit() {
        return windSpeedUnits[getWindSpeedUnitIndex()];
    }

    public void setWindSpeedUnit(int index) {
        setIndex(KEY_WIND_SPEED_UNIT, index);
    }

    public int getLengthUnitIndex() {
        return getIndex(KEY_LENGTH_UNIT, lengthUnits.length);
    }

    public String getLengthUnit() {
        return lengthUnits[getLengthUnitIndex()];
    }

    public void setLengthUnit(int index) {
        setIndex(KEY_LENGTH_UNIT, index);
    }

    public int getPressureUnitIndex() {
        return getIndex(KEY_PRESSURE_UNIT, pressureUnits.length);
    }

    public String getPressureUnit() {
        return pressureUnits[getPressureUnitIndex()];
    }

    public void setPressureUnit(int index) {
        setIndex(KEY_PRESSURE_UNIT, index);
    }

    public String getHourSystem() {
        return hourSystems[getIndex(KEY_HOUR_SYSTEM, hourSystems.length)];
    }

    /**
     * Takes the hour_system_24 or hour_system_12 label; any other text is ignored.
     */
    public void setHourSystem(String hourSystem) {
        for (int i = 0; i < hourSystems.length; i++) {
            // The labels come from string resources, so the match depends on the current language.
            // The loop does not stop at a match, so if two labels were equal the last index would
            // win.
            if (hourSystems[i].equals(hourSystem)) {
                setIndex(KEY_HOUR_SYSTEM, i);
            }
        }
    }

    public boolean isUse24HourSystem() {
        // Also true when nothing is stored, since the default index 0 is the 24-hour option.
        return getIndex(KEY_HOUR_SYSTEM, hourSystems.length) == 0;
    }

    public boolean isStartNotification() {
        // Defaults to true until a value is written under this key.
        return preferences.getBoolean(KEY_START_NOTIFICATION, true);
    }

    public int getColorThemeId() {
        // 0 when never set; the stored value is returned with no range check.
        return preferences.getInt(KEY_COLOR_THEME_ID, 0);
    }

    /**
     * Colours of the current colour theme, read again by update.
     */
    public static class ColorThemeHolder {
        public static ColorThemeHolder instance = new ColorThemeHolder();

        public int toolbarBackground;

        public void update(Context context) {
            // Context.getColor needs API level 23 or later. The field keeps its previous value, 0
            // at first, until update is called.
            toolbarBackground = context.getColor(R.color._color_theme_background);
        }
    }
}
