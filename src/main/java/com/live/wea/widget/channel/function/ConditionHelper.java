/*
 * Maps integer condition codes (0 to 47, plus 3200) to display resources: description strings,
 * toolbar and page colors, icon mipmaps, cover drawables and raw video resources. The two color
 * tables and the Context used for descriptions are static and are filled only by initToolbarColor,
 * initPageColor and initDes, so those must run before the matching static getters are used. The
 * icon, cover and video tables belong to each instance and are filled by the constructor. Every
 * getter is a plain map lookup keyed by the code, and many codes share one resource whose name
 * lists the codes that use it.
 */
package com.live.wea.widget.channel.function;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.live.wea.widget.channel.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Each instance builds its own copies of the icon, cover and video tables, while the two color
 * tables and the stored Context are shared by all instances and by the static methods.
 */
public class ConditionHelper {

    /**
     * Holds resolved color ints from ContextCompat.getColor, not resource ids, so a later change
     * of theme or configuration shows up here only after initToolbarColor runs again.
     */
    private static Map<Integer, Integer> code2ToolbarColor = new HashMap<>();
    /**
     * Shared page color table, filled only by initPageColor; like the toolbar table it stores
     * resolved color ints rather than resource ids.
     */
    private static Map<Integer, Integer> code2PageColor = new HashMap<>();

    /**
     * Package-private icon table filled by initIcon during construction, so code in the same
     * package can read it or add entries to it directly.
     */
    Map<Integer, Integer> code2ResId = new HashMap<>();
    Map<Integer, Integer> code2BgResId = new HashMap<>();
    /**
     * Cover drawable table filled by initVideoCover; its codes are grouped exactly as in
     * code2VideoResId, so for any code the cover and the video come from the same group.
     */
    Map<Integer, Integer> code2CoverResId = new HashMap<>();
    /**
     * Raw resource ids per code, filled by initVideoRes during construction.
     */
    Map<Integer, Integer> code2VideoResId = new HashMap<>();

    /**
     * Set only through initDes; both description methods dereference it, so a description lookup
     * made before initDes has run throws NullPointerException.
     */
    private static Context context;

    /**
     * Runs the per-instance initializers so the lookup methods work as soon as the object exists;
     * the order does not matter because each initializer writes only its own map, and the static
     * color tables and Context are left untouched.
     */
    public ConditionHelper() {
        initIcon();
        initBg();
        initVideoCover();
        initVideoRes();
    }

    /**
     * Code 3200 is answered from its own string resource before the array is read; every other
     * code is used directly as an index into the weather_conditions array, so the order of that
     * array must match the code numbering.
     */
    public static String getConditionDesStatic(int code) {
        // 3200 is the "not available" condition code
        if (code == 3200){
            return context.getString(R.string.weather_condition_available);
        }
        // The array is loaded through the stored context on every call, so nothing is cached here
        // and the strings come from that context's current resources.
        String[] arrays = context.getResources().getStringArray(R.array.weather_conditions);

        // Guard example: if the array held 48 entries, code 47 would return its last entry and
        // code 48 would return an empty string instead of throwing.
        if (code >= arrays.length){
            return "";
        }
        return arrays[code];
    }

    /**
     * Replaces the shared context used by every description lookup, whether it comes through the
     * static or the instance method; calling it again swaps in the new context.
     */
    public static void initDes(Context context){
        ConditionHelper.context = context;
    }

    /**
     * Must run before getToolbarColor; it puts 49 keys (0 to 47 and 3200), and running it again
     * only overwrites those same keys with freshly resolved colors from the given context.
     */
    public static void initToolbarColor(Context context) {
        // Codes 0 to 2 and 23 to 25 take the same toolbar color as 3200 rather than a color of
        // their own.
        code2ToolbarColor.put(0, ContextCompat.getColor(context, R.color.toolbar_3200));
        code2ToolbarColor.put(1, ContextCompat.getColor(context, R.color.toolbar_3200));
        code2ToolbarColor.put(2, ContextCompat.getColor(context, R.color.toolbar_3200));
        code2ToolbarColor.put(3, ContextCompat.getColor(context, R.color.toolbar_3_4_37));
        code2ToolbarColor.put(4, ContextCompat.getColor(context, R.color.toolbar_3_4_37));
        code2ToolbarColor.put(5, ContextCompat.getColor(context, R.color.toolbar_5_6_7_35));
        code2ToolbarColor.put(6, ContextCompat.getColor(context, R.color.toolbar_5_6_7_35));
        code2ToolbarColor.put(7, ContextCompat.getColor(context, R.color.toolbar_5_6_7_35));
        code2ToolbarColor.put(8, ContextCompat.getColor(context, R.color.toolbar_8_9_10_11_12_40));
        code2ToolbarColor.put(9, ContextCompat.getColor(context, R.color.toolbar_8_9_10_11_12_40));
        code2ToolbarColor.put(10, ContextCompat.getColor(context, R.color.toolbar_8_9_10_11_12_40));
        code2ToolbarColor.put(11, ContextCompat.getColor(context, R.color.toolbar_8_9_10_11_12_40));
        code2ToolbarColor.put(12, ContextCompat.getColor(context, R.color.toolbar_8_9_10_11_12_40));
        code2ToolbarColor.put(13, ContextCompat.getColor(context, R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(14, ContextCompat.getColor(context, R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(15, ContextCompat.getColor(context, R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(16, ContextCompat.getColor(context, R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(17, ContextCompat.getColor(context, R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(18, ContextCompat.getColor(context, R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        // 19 and 21 share one color and 20 and 22 share another, so this part of the table
        // alternates instead of running in order.
        code2ToolbarColor.put(19, ContextCompat.getColor(context, R.color.toolbar_19_21));
        code2ToolbarColor.put(20, ContextCompat.getColor(context, R.color.toolbar_20_22));
        code2ToolbarColor.put(21, ContextCompat.getColor(context, R.color.toolbar_19_21));
        code2ToolbarColor.put(22, ContextCompat.getColor(context, R.color.toolbar_20_22));
        code2ToolbarColor.put(23, ContextCompat.getColor(context, R.color.toolbar_3200));
        code2ToolbarColor.put(24, ContextCompat.getColor(context, R.color.toolbar_3200));
        code2ToolbarColor.put(25, ContextCompat.getColor(context, R.color.toolbar_3200));
        code2ToolbarColor.put(26, ContextCompat.getColor(context, R.color.toolbar_26_44));
        code2ToolbarColor.put(27, ContextCompat.getColor(context, R.color.toolbar_27_29));
        code2ToolbarColor.put(28, ContextCompat.getColor(context, R.color.toolbar_28_30));
        code2ToolbarColor.put(29, ContextCompat.getColor(context, R.color.toolbar_27_29));
        code2ToolbarColor.put(30, ContextCompat.getColor(context, R.color.toolbar_28_30));
        code2ToolbarColor.put(31, ContextCompat.getColor(context, R.color.toolbar_31_33));
        code2ToolbarColor.put(32, ContextCompat.getColor(context, R.color.toolbar_32_34_36));
        code2ToolbarColor.put(33, ContextCompat.getColor(context, R.color.toolbar_31_33));
        code2ToolbarColor.put(34, ContextCompat.getColor(context, R.color.toolbar_32_34_36));
        code2ToolbarColor.put(35, ContextCompat.getColor(context, R.color.toolbar_5_6_7_35));
        code2ToolbarColor.put(36, ContextCompat.getColor(context, R.color.toolbar_32_34_36));
        code2ToolbarColor.put(37, ContextCompat.getColor(context, R.color.toolbar_3_4_37));
        code2ToolbarColor.put(38, ContextCompat.getColor(context, R.color.toolbar_38_39_45_47));
        code2ToolbarColor.put(39, ContextCompat.getColor(context, R.color.toolbar_38_39_45_47));
        code2ToolbarColor.put(40, ContextCompat.getColor(context, R.color.toolbar_8_9_10_11_12_40));
        code2ToolbarColor.put(41, ContextCompat.getColor(context, R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(42, ContextCompat.getColor(context, R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(43, ContextCompat.getColor(context, R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(44, ContextCompat.getColor(context, R.color.toolbar_26_44));
        code2ToolbarColor.put(45, ContextCompat.getColor(context, R.color.toolbar_38_39_45_47));
        code2ToolbarColor.put(46, ContextCompat.getColor(context, R.color.toolbar_13_14_15_16_17_18_41_42_43_46));
        code2ToolbarColor.put(47, ContextCompat.getColor(context, R.color.toolbar_38_39_45_47));
        code2ToolbarColor.put(3200, ContextCompat.getColor(context, R.color.toolbar_3200));
    }

    /**
     * Must run before getPageColor; it fills the same 49 keys as initToolbarColor and groups them
     * identically, so a code's toolbar and page colors always come from matching resource pairs.
     */
    public static void initPageColor(Context context){
        // As in the toolbar table, codes 0 to 2 and 23 to 25 fall back to the colors used for
        // 3200.
        code2PageColor.put(0, ContextCompat.getColor(context,R.color.background_3200));
        code2PageColor.put(1, ContextCompat.getColor(context,R.color.background_3200));
        code2PageColor.put(2, ContextCompat.getColor(context,R.color.background_3200));
        code2PageColor.put(3, ContextCompat.getColor(context,R.color.background_3_4_37));
        code2PageColor.put(4, ContextCompat.getColor(context,R.color.background_3_4_37));
        code2PageColor.put(5, ContextCompat.getColor(context,R.color.background_5_6_7_35));
        code2PageColor.put(6, ContextCompat.getColor(context,R.color.background_5_6_7_35));
        code2PageColor.put(7, ContextCompat.getColor(context,R.color.background_5_6_7_35));
        code2PageColor.put(8, ContextCompat.getColor(context,R.color.background_8_9_10_11_12_40));
        code2PageColor.put(9, ContextCompat.getColor(context,R.color.background_8_9_10_11_12_40));
        code2PageColor.put(10, ContextCompat.getColor(context,R.color.background_8_9_10_11_12_40));
        code2PageColor.put(11, ContextCompat.getColor(context,R.color.background_8_9_10_11_12_40));
        code2PageColor.put(12, ContextCompat.getColor(context,R.color.background_8_9_10_11_12_40));
        code2PageColor.put(13, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(14, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(15, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(16, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(17, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(18, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(19, ContextCompat.getColor(context,R.color.background_19_21));
        code2PageColor.put(20, ContextCompat.getColor(context,R.color.background_20_22));
        code2PageColor.put(21, ContextCompat.getColor(context,R.color.background_19_21));
        code2PageColor.put(22, ContextCompat.getColor(context,R.color.background_20_22));
        code2PageColor.put(23, ContextCompat.getColor(context,R.color.background_3200));
        code2PageColor.put(24, ContextCompat.getColor(context,R.color.background_3200));
        code2PageColor.put(25, ContextCompat.getColor(context,R.color.background_3200));
        code2PageColor.put(26, ContextCompat.getColor(context,R.color.background_26_44));
        code2PageColor.put(27, ContextCompat.getColor(context,R.color.background_27_29));
        code2PageColor.put(28, ContextCompat.getColor(context,R.color.background_28_30));
        code2PageColor.put(29, ContextCompat.getColor(context,R.color.background_27_29));
        code2PageColor.put(30, ContextCompat.getColor(context,R.color.background_28_30));
        code2PageColor.put(31, ContextCompat.getColor(context,R.color.background_31_33));
        code2PageColor.put(32, ContextCompat.getColor(context,R.color.background_32_34_36));
        code2PageColor.put(33, ContextCompat.getColor(context,R.color.background_31_33));
        code2PageColor.put(34, ContextCompat.getColor(context,R.color.background_32_34_36));
        code2PageColor.put(35, ContextCompat.getColor(context,R.color.background_5_6_7_35));
        code2PageColor.put(36, ContextCompat.getColor(context,R.color.background_32_34_36));
        code2PageColor.put(37, ContextCompat.getColor(context,R.color.background_3_4_37));
        code2PageColor.put(38, ContextCompat.getColor(context,R.color.background_38_39_45_47));
        code2PageColor.put(39, ContextCompat.getColor(context,R.color.background_38_39_45_47));
        code2PageColor.put(40, ContextCompat.getColor(context,R.color.background_8_9_10_11_12_40));
        code2PageColor.put(41, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(42, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(43,  ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(44, ContextCompat.getColor(context,R.color.background_26_44));
        code2PageColor.put(45, ContextCompat.getColor(context,R.color.background_38_39_45_47));
        code2PageColor.put(46, ContextCompat.getColor(context,R.color.background_13_14_15_16_17_18_41_42_43_46));
        code2PageColor.put(47, ContextCompat.getColor(context,R.color.background_38_39_45_47));
        code2PageColor.put(3200, ContextCompat.getColor(context,R.color.background_3200));
    }

    /**
     * No separate large-icon table exists in this class, so this returns exactly what getResId
     * returns for the same code, with the same failure on codes that have no entry.
     */
    public int getResIdBig(int code){
        return getResId(code);
    }

    /**
     * The map returns Integer and the result is unboxed to int, so a code without an entry, or any
     * call before initToolbarColor has run, makes get return null and the unboxing throws
     * NullPointerException. Valid codes are 0 to 47 and 3200.
     */
    public static int getToolbarColor(int code){
        return code2ToolbarColor.get(code);
    }

    /**
     * Like getToolbarColor, this unboxes the map value, so a code outside 0 to 47 and 3200, or a
     * call before initPageColor, throws NullPointerException.
     */
    public static int getPageColor(int code){
        return code2PageColor.get(code);
    }

    void initBg(){
    }

    /**
     * Instance form of the description lookup; the constructor does not set the context, so
     * initDes must still have been called first.
     */
    public String getConditionDes(int code){
        return getConditionDesStatic(code);
    }

    /**
     * The icon table is grouped more finely than the color, cover and video tables. For example,
     * codes 8 to 12 and 40 share one color and one video, but here 8 and 9 share an icon, 10 has
     * its own, and 11, 12 and 40 share another.
     */
    void initIcon(){
        // Unlike the other tables, codes 0 to 2 and 23 to 25 each map to an icon of their own
        // instead of falling back to the 3200 resource.
        code2ResId.put(0, R.mipmap.weather_condition_tornado_0);
        code2ResId.put(1, R.mipmap.weather_condition_storm_1_2);
        code2ResId.put(2, R.mipmap.weather_condition_storm_1_2);
        code2ResId.put(3, R.mipmap.weather_condition_thunderstorms_3_4_37);
        code2ResId.put(4, R.mipmap.weather_condition_thunderstorms_3_4_37);
        code2ResId.put(5, R.mipmap.weather_condition_rainsnow_5_6_7);
        code2ResId.put(6, R.mipmap.weather_condition_rainsnow_5_6_7);
        code2ResId.put(7, R.mipmap.weather_condition_rainsnow_5_6_7);
        code2ResId.put(8, R.mipmap.weather_condition_rain_8_9);
        code2ResId.put(9, R.mipmap.weather_condition_rain_8_9);
        code2ResId.put(10, R.mipmap.weather_condition_freezingrain_10);
        code2ResId.put(11, R.mipmap.weather_condition_shower_11_12_40);
        code2ResId.put(12, R.mipmap.weather_condition_shower_11_12_40);
        code2ResId.put(13, R.mipmap.weather_condition_snow_13_15);
        code2ResId.put(14, R.mipmap.weather_condition_lightsnow_14);
        code2ResId.put(15, R.mipmap.weather_condition_snow_13_15);
        code2ResId.put(16, R.mipmap.weather_condition_snow_16);
        code2ResId.put(17, R.mipmap.weather_condition_hail_17);
        code2ResId.put(18, R.mipmap.weather_condition_sleet_18);
        code2ResId.put(19, R.mipmap.weather_condition_dust_19);
        code2ResId.put(20, R.mipmap.weather_condition_foggy_20_22);
        code2ResId.put(21, R.mipmap.weather_condition_haze_21);
        code2ResId.put(22, R.mipmap.weather_condition_foggy_20_22);
        code2ResId.put(23, R.mipmap.weather_condition_blustery_23);
        code2ResId.put(24, R.mipmap.weather_condition_windy_24);
        code2ResId.put(25, R.mipmap.weather_condition_cold_25);
        code2ResId.put(26, R.mipmap.weather_condition_cloudy_26);
        code2ResId.put(27, R.mipmap.weather_condition_mostlycloudy_27_29);
        code2ResId.put(28, R.mipmap.weather_condition_mostlycloudy_28_30);
        code2ResId.put(29, R.mipmap.weather_condition_mostlycloudy_27_29);
        code2ResId.put(30, R.mipmap.weather_condition_mostlycloudy_28_30);
        code2ResId.put(31, R.mipmap.weather_condition_clear_31_33);
        code2ResId.put(32, R.mipmap.weather_condition_sunny_32_34);
        code2ResId.put(33, R.mipmap.weather_condition_clear_31_33);
        code2ResId.put(34, R.mipmap.weather_condition_sunny_32_34);
        code2ResId.put(35, R.mipmap.weather_condition_mixrainhail_35);
        code2ResId.put(36, R.mipmap.weather_condition_hot_36);
        code2ResId.put(37, R.mipmap.weather_condition_thunderstorms_3_4_37);
        code2ResId.put(38, R.mipmap.weather_condition_thunderrain_38_39_45_47);
        code2ResId.put(39, R.mipmap.weather_condition_thunderrain_38_39_45_47);
        code2ResId.put(40, R.mipmap.weather_condition_shower_11_12_40);
        code2ResId.put(41, R.mipmap.weather_condition_heavysnow_41_43);
        code2ResId.put(42, R.mipmap.weather_condition_snowshower_42_46);
        code2ResId.put(43, R.mipmap.weather_condition_heavysnow_41_43);
        code2ResId.put(44, R.mipmap.weather_condition_partlycloudy_44);
        code2ResId.put(45, R.mipmap.weather_condition_thunderrain_38_39_45_47);
        code2ResId.put(46, R.mipmap.weather_condition_snowshower_42_46);
        code2ResId.put(47, R.mipmap.weather_condition_thunderrain_38_39_45_47);
        code2ResId.put(3200, R.mipmap.weather_condition_not_3200);
    }

    /**
     * Fills the same 49 keys as the other tables. Codes 0 to 2 and 23 to 25 share the cover used
     * for 3200, so adding a dedicated cover for one of them means changing only its own line.
     */
    void initVideoCover() {
        code2CoverResId.put(0, R.drawable.weather_cover_unknown_3200);
        code2CoverResId.put(1, R.drawable.weather_cover_unknown_3200);
        code2CoverResId.put(2, R.drawable.weather_cover_unknown_3200);
        code2CoverResId.put(3, R.drawable.weather_cover_thunder_3_4_37);
        code2CoverResId.put(4, R.drawable.weather_cover_thunder_3_4_37);
        code2CoverResId.put(5, R.drawable.weather_cover_rainsnow_5_6_7_35);
        code2CoverResId.put(6, R.drawable.weather_cover_rainsnow_5_6_7_35);
        code2CoverResId.put(7, R.drawable.weather_cover_rainsnow_5_6_7_35);
        code2CoverResId.put(8, R.drawable.weather_cover_rain_8_9_10_11_12_40);
        code2CoverResId.put(9, R.drawable.weather_cover_rain_8_9_10_11_12_40);
        code2CoverResId.put(10, R.drawable.weather_cover_rain_8_9_10_11_12_40);
        code2CoverResId.put(11, R.drawable.weather_cover_rain_8_9_10_11_12_40);
        code2CoverResId.put(12, R.drawable.weather_cover_rain_8_9_10_11_12_40);
        code2CoverResId.put(13, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(14, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(15, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(16, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(17, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(18, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(19, R.drawable.weather_cover_haze_19_21);
        code2CoverResId.put(20, R.drawable.weather_cover_foggy_20_22);
        code2CoverResId.put(21, R.drawable.weather_cover_haze_19_21);
        code2CoverResId.put(22, R.drawable.weather_cover_foggy_20_22);
        code2CoverResId.put(23, R.drawable.weather_cover_unknown_3200);
        code2CoverResId.put(24, R.drawable.weather_cover_unknown_3200);
        code2CoverResId.put(25, R.drawable.weather_cover_unknown_3200);
        code2CoverResId.put(26, R.drawable.weather_cover_cloudy_26_44);
        // 27 and 29 use the resource named for the night variant, apart from 28 and 30; 31 and 33
        // are split from 32, 34 and 36 in the same way.
        code2CoverResId.put(27, R.drawable.weather_cover_nightmostlycloudy_27_29);
        code2CoverResId.put(28, R.drawable.weather_cover_mostlycloudy_28_30);
        code2CoverResId.put(29, R.drawable.weather_cover_nightmostlycloudy_27_29);
        code2CoverResId.put(30, R.drawable.weather_cover_mostlycloudy_28_30);
        code2CoverResId.put(31, R.drawable.weather_cover_nightclear_31_33);
        code2CoverResId.put(32, R.drawable.weather_cover_sunny_32_34_36);
        code2CoverResId.put(33, R.drawable.weather_cover_nightclear_31_33);
        code2CoverResId.put(34, R.drawable.weather_cover_sunny_32_34_36);
        code2CoverResId.put(35, R.drawable.weather_cover_rainsnow_5_6_7_35);
        code2CoverResId.put(36, R.drawable.weather_cover_sunny_32_34_36);
        code2CoverResId.put(37, R.drawable.weather_cover_thunder_3_4_37);
        code2CoverResId.put(38, R.drawable.weather_cover_thunder_rain_38_39_45_47);
        code2CoverResId.put(39, R.drawable.weather_cover_thunder_rain_38_39_45_47);
        code2CoverResId.put(40, R.drawable.weather_cover_rain_8_9_10_11_12_40);
        code2CoverResId.put(41, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(42, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(43, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(44, R.drawable.weather_cover_cloudy_26_44);
        code2CoverResId.put(45, R.drawable.weather_cover_thunder_rain_38_39_45_47);
        code2CoverResId.put(46, R.drawable.weather_cover_snow_13_14_15_16_17_18_41_42_43_46);
        code2CoverResId.put(47, R.drawable.weather_cover_thunder_rain_38_39_45_47);
        code2CoverResId.put(3200, R.drawable.weather_cover_unknown_3200);
    }

    /**
     * Keyed and grouped exactly like initVideoCover, so if a video entry is changed, the cover for
     * that code should be changed with it to keep the two matched.
     */
    void initVideoRes() {
        code2VideoResId.put(0, R.raw.weather_condition_unknown_3200);
        code2VideoResId.put(1, R.raw.weather_condition_unknown_3200);
        code2VideoResId.put(2, R.raw.weather_condition_unknown_3200);
        code2VideoResId.put(3, R.raw.weather_condition_thunder_3_4_37);
        code2VideoResId.put(4, R.raw.weather_condition_thunder_3_4_37);
        code2VideoResId.put(5, R.raw.weather_condition_rainsnow_5_6_7_35);
        code2VideoResId.put(6, R.raw.weather_condition_rainsnow_5_6_7_35);
        code2VideoResId.put(7, R.raw.weather_condition_rainsnow_5_6_7_35);
        code2VideoResId.put(8, R.raw.weather_condition_rain_8_9_10_11_12_40);
        code2VideoResId.put(9, R.raw.weather_condition_rain_8_9_10_11_12_40);
        code2VideoResId.put(10, R.raw.weather_condition_rain_8_9_10_11_12_40);
        code2VideoResId.put(11, R.raw.weather_condition_rain_8_9_10_11_12_40);
        code2VideoResId.put(12, R.raw.weather_condition_rain_8_9_10_11_12_40);
        code2VideoResId.put(13, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(14, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(15, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(16, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(17, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(18, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(19, R.raw.weather_condition_haze_19_21);
        code2VideoResId.put(20, R.raw.weather_condition_foggy_20_22);
        code2VideoResId.put(21, R.raw.weather_condition_haze_19_21);
        code2VideoResId.put(22, R.raw.weather_condition_foggy_20_22);
        code2VideoResId.put(23, R.raw.weather_condition_unknown_3200);
        code2VideoResId.put(24, R.raw.weather_condition_unknown_3200);
        code2VideoResId.put(25, R.raw.weather_condition_unknown_3200);
        code2VideoResId.put(26, R.raw.weather_condition_cloudy_26_44);
        code2VideoResId.put(27, R.raw.weather_condition_nightmostlycloudy_27_29);
        code2VideoResId.put(28, R.raw.weather_condition_mostlycloudy_28_30);
        code2VideoResId.put(29, R.raw.weather_condition_nightmostlycloudy_27_29);
        code2VideoResId.put(30, R.raw.weather_condition_mostlycloudy_28_30);
        code2VideoResId.put(31, R.raw.weather_condition_nightclear_31_33);
        code2VideoResId.put(32, R.raw.weather_condition_sunny_32_34_36);
        code2VideoResId.put(33, R.raw.weather_condition_nightclear_31_33);
        code2VideoResId.put(34, R.raw.weather_condition_sunny_32_34_36);
        code2VideoResId.put(35, R.raw.weather_condition_rainsnow_5_6_7_35);
        code2VideoResId.put(36, R.raw.weather_condition_sunny_32_34_36);
        code2VideoResId.put(37, R.raw.weather_condition_thunder_3_4_37);
        code2VideoResId.put(38, R.raw.weather_condition_thunder_rain_38_39_45_47);
        code2VideoResId.put(39, R.raw.weather_condition_thunder_rain_38_39_45_47);
        code2VideoResId.put(40, R.raw.weather_condition_rain_8_9_10_11_12_40);
        code2VideoResId.put(41, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(42, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(43, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(44, R.raw.weather_condition_cloudy_26_44);
        code2VideoResId.put(45, R.raw.weather_condition_thunder_rain_38_39_45_47);
        code2VideoResId.put(46, R.raw.weather_condition_snow_13_14_15_16_17_18_41_42_43_46);
        code2VideoResId.put(47, R.raw.weather_condition_thunder_rain_38_39_45_47);
        // 3200 shares its video with codes 0 to 2 and 23 to 25, as in the cover table.
        code2VideoResId.put(3200, R.raw.weather_condition_unknown_3200);
    }

    /**
     * The result is unboxed from the map, so any code other than 0 to 47 or 3200 makes get return
     * null and the unboxing throws NullPointerException.
     */
    public int getResId(int code){
        return code2ResId.get(code);
    }

    public int getBgResId(int code){
        return code2BgResId.get(code);
    }

    /**
     * Same lookup rule as getResId: the code must be one of the 49 keys put by initVideoCover, or
     * the unboxing of null throws NullPointerException.
     */
    public int getCoverId(int code){
        return code2CoverResId.get(code);
    }

    /**
     * Returns the raw resource id put by initVideoRes; codes without an entry throw
     * NullPointerException on unboxing, as in the other getters.
     */
    public int getVideoId(int code){
        return code2VideoResId.get(code);
    }
}
