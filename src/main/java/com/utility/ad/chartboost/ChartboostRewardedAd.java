/*
 * Rewarded video ad backed by the Chartboost SDK's "Default" location. hasCachedAd checks the same
 * location that reload caches, and the id is formatted as id_secret from the app credentials.
 */
package com.utility.ad.chartboost;

import base.ads.AdLog;
import base.ads.format.rewarded.BaseRewardedAd;

import com.chartboost.sdk.Chartboost;

public class ChartboostRewardedAd extends BaseRewardedAd {

    private String appId;
    private String appSecret;

    ChartboostRewardedAd(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public String getName() {
        return "chartboost";
    }

    @Override
    public String getId() {
        return String.format("%s_%s", appId, appSecret);
    }

    @Override
    protected boolean hasCachedAd() {
        return Chartboost.hasRewardedVideo("Default");
    }

    @Override
    protected void reload() {
        // Logs the request under the id_secret id right after asking the SDK to cache the video.
        Chartboost.cacheRewardedVideo("Default");

        AdLog.logRewardedRequest(getId(), tag);
        AdLog.log(String.format("reload Chartboost inter ad, decs: %s", getName()));
    }
}
