// Stand-in for the Chartboost SDK. No network: an ad is cached only when a test sets fill;
// lastCall names the last call that reached the SDK.
package com.chartboost.sdk;

import android.app.Activity;

public class Chartboost {

    public static boolean fill;
    public static String lastCall;
    private static ChartboostDelegate delegate;

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        lastCall = "startWithAppId";
    }

    public static ChartboostDelegate getDelegate() {
        return delegate;
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static boolean onBackPressed() {
        lastCall = "onBackPressed";
        // Always false; the SDK returns true when back closes a showing ad.
        return false;
    }

    public static void onCreate(Activity activity) {
        lastCall = "onCreate";
    }

    public static void onStart(Activity activity) {
        lastCall = "onStart";
    }

    public static void onResume(Activity activity) {
        lastCall = "onResume";
    }

    public static void onPause(Activity activity) {
        lastCall = "onPause";
    }

    public static void onStop(Activity activity) {
        lastCall = "onStop";
    }

    public static void onDestroy(Activity activity) {
        lastCall = "onDestroy";
    }

    public static void cacheInterstitial(String location) {
        lastCall = "cacheInterstitial";
    }

    public static boolean hasInterstitial(String location) {
        return fill;
    }

    /**
     * Shows nothing and never calls the delegate, which the SDK notifies of display and close.
     */
    public static void showInterstitial(String location) {
        lastCall = "showInterstitial";
    }

    public static void cacheRewardedVideo(String location) {
        lastCall = "cacheRewardedVideo";
    }

    public static boolean hasRewardedVideo(String location) {
        return fill;
    }
}
