package com.live.wea.widget.channel.function;

import c.d.a_2;

/**
 * Event parameters are flat arrays of alternating key and value, so their length must stay even.
 */
public class FlurryEvent {
    public static void openAdmobAd() {
        // Events without parameters pass an empty array.
        a_2.a("openAdmobAd", new String[0]);
    }

    public static void openAdmobBannerAd() {
        a_2.a("openAdmobBannerAd", new String[0]);
    }

    public static void showAdmobAd() {
        a_2.a("showAdmobAd", new String[0]);
    }

    public static void showAdmobBannerAd() {
        a_2.a("showAdmobBannerAd", new String[0]);
    }

    public static void showWeatherDetail() {
        a_2.a("showWeatherDetail", new String[0]);
    }

    public static void showCityList() {
        a_2.a("showCityList", new String[0]);
    }

    public static void setPreferredCity(String name, String woeid) {
        a_2.a("setPreferredCity", new String[]{"name", name, "woeid", woeid});
    }

    public static void addCitySearch(String name, String woeid, boolean success) {
        addCity(name, woeid, success, "fromSearch");
    }

    public static void addCityHot(String name, String woeid, boolean success) {
        addCity(name, woeid, success, "fromHotLocation");
    }

    public static void addCityLocate(String name, String woeid, boolean success) {
        addCity(name, woeid, success, "fromLocate");
    }

    /**
     * success is sent as the text "success" or "failed" rather than as a boolean.
     */
    public static void addCity(String name, String woeid, boolean success, String from) {
        a_2.a("addCity", new String[]{"name", name,
                "woeid", woeid,
                "success", success ? "success" : "failed",
                "from", from});
    }

    public static void changeUnit(String in, String to) {
        a_2.a("changeUnit", new String[]{"name", in,
                "value", to});
    }

    public static void refreshCityWeatherPublic(String name, String woeid, boolean success) {
        a_2.a("refreshCityWeatherPublic", new String[]{"name", name,
                "woeid", woeid,
                "success", success ? "success" : "failed"});
    }

    public static void refreshCityWeatherPrivate(String name, String woeid, boolean success) {
        a_2.a("refreshCityWeatherPrivate", new String[]{"name", name,
                "woeid", woeid,
                "success", success ? "success" : "failed"});
    }

    public static void locationFailure() {
        a_2.a("location failure", new String[0]);
    }

    public static void locationPermissionDeny() {
        a_2.a("location permission deny", new String[0]);
    }

    public static void locationSuccess() {
        a_2.a("location success", new String[0]);


    }

    public static void userRefreshWeather() {
        a_2.a("userRefreshWeather", new String[0]);
    }

    public static void enterFromHome() {
        a_2.a("enterFromHome", new String[0]);

    }
    public static void enterFromNotification() {
        a_2.a("enterFromNotification", new String[0]);

    }

    /**
     * 天气场景事件统计
     */
    public static void weatherConditionCode(int code) {
        // The code is sent as its decimal string.
        a_2.a("weatherConditionCode", new String[]{"code", String.valueOf(code)});
    }
}
