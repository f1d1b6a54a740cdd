/*
 * Interstitial ad backed by the Chartboost SDK's "Default" location. Caching, readiness and
 * display all use that one location, and the id is built from the app credentials.
 */
package com.utility.ad.chartboost;

import base.ads.AdLog;
import base.ads.format.interstitial.BaseInterstitialAd;

import com.chartboost.sdk.Chartboost;
import com.utility.ad.common.AdConstants;

public class ChartboostInterstitialAd extends BaseInterstitialAd {

    private String appId;
    private String appSecret;

    ChartboostInterstitialAd(String appId, String appSecret) {
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public String getName() {
        return "chartboost";
    }

    @Override
    public String getId() {
        // Joins the credentials as id_secret. This id is also the one passed to the request log.
        return String.format("%s_%s", appId, appSecret);
    }

    @Override
    public AdConstants.AdProvider getProvider() {
        return AdConstants.AdProvider.ADP_CHARTBOOST;
    }

    @Override
    public boolean show() {
        // Returns false without calling the SDK when isReady reports not ready.
        if (!isReady()) {
            return false;
        }

        Chartboost.showInterstitial("Default");
        return true;
    }

    @Override
    protected boolean hasCachedAd() {
        return Chartboost.hasInterstitial("Default");
    }

    @Override
    protected void reload() {
        // Requests the same "Default" location that hasCachedAd checks, so a finished load is what
        // that check sees.
        Chartboost.cacheInterstitial("Default");

        AdLog.logInterstitialRequest(getId(), tag);
        AdLog.log(String.format("reload Chartboost inter ad, decs: %s", getName()));
    }
}
