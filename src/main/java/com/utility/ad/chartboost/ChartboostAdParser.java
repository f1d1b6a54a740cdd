/*
 * Turns JSON ad configs of type "chartboost" into at most one interstitial and one rewarded ad
 * object, both tied to a single app id and secret pair. The first successful parse fixes that
 * pair. Lifecycle callbacks are forwarded to the Chartboost SDK only after at least one ad has
 * been parsed. onCreate starts the SDK once per create/destroy cycle and points a ParserDelegate
 * at this parser. onDestroy clears both ads and the started flag, but it keeps the stored
 * credentials.
 */
package com.utility.ad.chartboost;

import android.app.Activity;

import base.ads.format.banner.BannerAd;
import base.ads.format.interstitial.InterstitialAd;
import base.ads.format.rewarded.RewardedAd;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.utility.ad.parser.AdParser;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartboostAdParser extends AdParser {

    /**
     * Guards startWithAppId so the SDK is started once until onDestroy resets this flag.
     */
    private boolean started;

    /**
     * Shared by both ad kinds. A later config with a different pair is rejected.
     */
    String appId;
    String appSecret;

    ChartboostInterstitialAd interstitialAd = null;
    ChartboostRewardedAd rewardedAd = null;

    /**
     * Every lifecycle method returns early when this is false, so the SDK is untouched until a
     * config has been parsed.
     */
    private boolean hasAds() {
        return interstitialAd != null
                || rewardedAd != null;
    }

    @Override
    public String getStatus() {
        StringBuilder builder = new StringBuilder();

        builder.append("PARSER: ").append("chartboost");
        builder.append(". VERSION: ").append("1.2.51");

        String networkVersion;
        // The class lookup in isSatisfied runs first, so getSDKVersion is called only when the SDK
        // classes can be loaded.
        if (isSatisfied()) {
            networkVersion = ". NETWORK VERSION: " + Chartboost.getSDKVersion();
        } else {
            networkVersion = ". NETWORK not found";
        }

        builder.append(networkVersion);

        return builder.toString();
    }

    @Override
    public boolean isSatisfied() {
        boolean found = true;

        try {
            Class.forName("com.chartboost.sdk.Chartboost");
        } catch (ClassNotFoundException e) {
            found = false;
        }

        return found;
    }

    @Override
    public boolean onBackPressed() {
        if (!hasAds()) {
            return false;
        }

        return Chartboost.onBackPressed();
    }

    @Override
    public void onCreate(Activity activity) {
        if (!hasAds()) {
            return;
        }

        // If a ParserDelegate is already installed, it is reused and repointed to this parser. Any
        // other delegate, or none, is replaced with a new one.
        if (!started) {
            Chartboost.startWithAppId(activity, appId, appSecret);

            ChartboostDelegate delegate = Chartboost.getDelegate();
            if (delegate != null && delegate instanceof ParserDelegate) {
                ParserDelegate parserDelegate = (ParserDelegate) delegate;
                parserDelegate.parser = this;

            } else {
                Chartboost.setDelegate(new ParserDelegate(this));
            }

            started = true;
        }

        // Runs on every call once ads exist, including calls after the one-time start.
        Chartboost.onCreate(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        if (!hasAds()) {
            return;
        }

        Chartboost.onDestroy(activity);
        // Clearing the ads makes later lifecycle calls no-ops until a config is parsed again.
        // appId and appSecret stay set, so only the same pair will be accepted afterwards.
        started = false;

        interstitialAd = null;
        rewardedAd = null;
    }

    @Override
    public void onPause(Activity activity) {
        if (!hasAds()) {
            return;
        }

        Chartboost.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        if (!hasAds()) {
            return;
        }

        Chartboost.onResume(activity);
    }

    @Override
    public void onStart(Activity activity) {
        if (!hasAds()) {
            return;
        }

        Chartboost.onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        if (!hasAds()) {
            return;
        }

        Chartboost.onStop(activity);
    }

    @Override
    public BannerAd parseAdView(JSONObject adObject) {
        // This parser produces no banner ads.
        return null;
    }

    @Override
    public InterstitialAd parseInterstitialAd(JSONObject adObject) {
        try {
            // A missing "type", "appid" or "secret" key throws JSONException, which is turned into
            // null.
            String type = adObject.getString("type");
            if (!"chartboost".equals(type)) {
                return null;
            }

            String appId = adObject.getString("appid");
            String appSecret = adObject.getString("secret");

            // Example: after a first parse with app id A and secret S, a config with A and T
            // returns null. A config with A and S returns the existing interstitial, or creates
            // one if it was cleared.
            if (this.appId != null && this.appSecret != null) {
                if (appId.equals(this.appId) && appSecret.equals(this.appSecret)) {
                    if (interstitialAd != null) {
                        return interstitialAd;
                    }
                } else {
                    return null;
                }
            }

            this.appId = appId;
            this.appSecret = appSecret;
            interstitialAd = new ChartboostInterstitialAd(appId, appSecret);
            return interstitialAd;

        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public RewardedAd parseRewardedAd(JSONObject adObject) {
        try {
            String type = adObject.getString("type");
            if (!"chartboost".equals(type)) {
                return null;
            }

            String appId = adObject.getString("appid");
            String appSecret = adObject.getString("secret");

            // Same rules as parseInterstitialAd, and the credentials are the same ones, so a
            // rewarded config must match whatever pair an interstitial config set first.
            if (this.appId != null && this.appSecret != null) {
                if (appId.equals(this.appId) && appSecret.equals(this.appSecret)) {
                    if (rewardedAd != null) {
                        return rewardedAd;
                    }
                } else {
                    return null;
                }
            }

            this.appId = appId;
            this.appSecret = appSecret;
            rewardedAd = new ChartboostRewardedAd(appId, appSecret);
            return rewardedAd;

        } catch (JSONException e) {
            return null;
        }
    }
}
