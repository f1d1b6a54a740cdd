/*
 * Wraps each tracked app action in a static method that sends a named event through
 * Analytics.logEvent. Parameters go as a flat array of alternating key and value strings, and
 * events without parameters pass an empty array. The three addCity wrappers differ only in their
 * from label, and boolean outcomes are logged as the words success or failed.
 */
package com.live.wea.widget.channel.function;

import c.d.Analytics;

public class FlurryEvent {
    public static void openAdmobAd() {
        Analytics.logEvent("openAdmobAd", new String[0]);
    }

    public static void openAdmobBannerAd() {
        Analytics.logEvent("openAdmobBannerAd", new String[0]);
    }

    public static void showAdmobAd() {
        Analytics.logEvent("showAdmobAd", new String[0]);
    }

    public static void showAdmobBannerAd() {
        Analytics.logEvent("showAdmobBannerAd", new String[0]);
    }

    public static void showWeatherDetail() {
        Analytics.logEvent("showWeatherDetail", new String[0]);
    }

    public static void showCityList() {
        Analytics.logEvent("showCityList", new String[0]);
    }

    public static void setPreferredCity(String name, String woeid) {
        // The array alternates keys and values: name with the city name, then woeid with its id.
        Analytics.logEvent("setPreferredCity", new String[]{"name", name, "woeid", woeid});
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
     * Shared by the three addCity wrappers. Because from is free text, direct callers can log
     * other source labels.
     */
    public static void addCity(String name, String woeid, boolean success, String from) {
        Analytics.logEvent("addCity", new String[]{"name", name,
                "woeid", woeid,
                "success", success ? "success" : "failed",
                "from", from});
    }

    public static void changeUnit(String in, String to) {
        // The in argument is sent under the key name, and to is sent under the key value.
        Analytics.logEvent("changeUnit", new String[]{"name", in,
                "value", to});
    }

    /**
     * Takes the same parameters as refreshCityWeatherPrivate; only the event name separates the
     * two.
     */
    public static void refreshCityWeatherPublic(String name, String woeid, boolean success) {
        Analytics.logEvent("refreshCityWeatherPublic", new String[]{"name", name,
                "woeid", woeid,
                "success", success ? "success" : "failed"});
    }

    public static void refreshCityWeatherPrivate(String name, String woeid, boolean success) {
        Analytics.logEvent("refreshCityWeatherPrivate", new String[]{"name", name,
                "woeid", woeid,
                "success", success ? "success" : "failed"});
    }

    /**
     * This event name and the next two contain spaces, unlike the camel-case names used elsewhere
     * here.
     */
    public static void locationFailure() {
        Analytics.logEvent("location failure", new String[0]);
    }

    public static void locationPermissionDeny() {
        Analytics.logEvent("location permission deny", new String[0]);
    }

    public static void locationSuccess() {
        Analytics.logEvent("location success", new String[0]);


    }

    public static void userRefreshWeather() {
        Analytics.logEvent("userRefreshWeather", new String[0]);
    }

    public static void enterFromHome() {
        Analytics.logEvent("enterFromHome", new String[0]);

    }
    public static void enterFromNotification() {
        Analytics.logEvent("enterFromNotification", new String[0]);

    }

    /**
     * 天气场景事件统计
     */
    public static void weatherConditionCode(int code) {
        // The int code is sent as its decimal string, so 32 becomes "32".
        Analytics.logEvent("weatherConditionCode", new String[]{"code", String.valueOf(code)});
    }
}
